/*
 * Checks what the capabilities task stores: the homeserver's capabilities, and the integration
 * manager that a well-known answer names. Both tests build the task by hand from generated
 * factories over a session harness on the HomeserverTest homeserver. They run it through the
 * harness's task executor with await, then read the results through services built on the same
 * monarchy, so those services see what the task wrote.
 */
package im.vector.matrix.android.internal.session.homeserver

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.auth.data.DiscoveryInformation
import im.vector.matrix.android.api.auth.data.WellknownResult
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilities
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerConfig
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor_Factory
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager_Factory
import im.vector.matrix.android.internal.session.user.UserDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory_Factory
import im.vector.matrix.android.internal.task.configureWith
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask_Factory
import im.vector.matrix.android.internal.wellknown.GetWellknownTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeServerCapabilitiesTest : HomeserverTest() {


    @Test
    fun fetchedCapabilitiesAreWhatTheServiceGives() {
        val session = SessionHarness(homeserver, "alice", "secret")
        val service = DefaultHomeServerCapabilitiesService_Factory.newInstance(session.monarchy)
        // Before the task has run, the service gives the default capabilities.
        assertEquals(HomeServerCapabilities(), service.getHomeServerCapabilities())

        // The real well-known task is wired in here, and the expected values below are all ones
        // the homeserver itself reports.
        val task = DefaultGetHomeServerCapabilitiesTask_Factory.newInstance(HomeServerCapabilitiesModule.providesCapabilitiesAPI(session.retrofit),
                session.monarchy, session.eventBus,
                DefaultGetWellknownTask_Factory.newInstance({ session.matrixComponent.okHttpClient() }, RetrofitFactory(session.matrixComponent.moshi())),
                IntegrationManagerConfigExtractor_Factory.newInstance(), session.userId)
        await<Unit> { task.configureWith { callback = it }.executeBy(session.taskExecutor) }

        // 50L * 1024 * 1024 is 52 428 800 bytes, the upload limit expected from the server, kept
        // as a Long.
        assertEquals(HomeServerCapabilities(canChangePassword = true, maxUploadFileSize = 50L * 1024 * 1024, lastVersionIdentityServerSupported = true),
                service.getHomeServerCapabilities())
    }

    @Test
    fun theIntegrationManagerThatTheWellKnownNamesIsTheOneUsed() {
        val s = SessionHarness(homeserver, "alice", "secret")
        // the user's domain publishes its well-known over https, which no run here reaches: its answer as the task reads it
        val manager = mapOf("api_url" to "https://im.example.org/api", "ui_url" to "https://im.example.org/ui")
        // This object takes the place of the well-known lookup. It answers a Prompt with the
        // homeserver's own base url and an m.integrations entry listing one manager.
        val wellKnown = object : GetWellknownTask {
            override suspend fun execute(params: GetWellknownTask.Params) = WellknownResult.Prompt(homeserver.baseUrl, null, DiscoveryInformation(),
                    mapOf("m.integrations" to mapOf("managers" to listOf(manager))))
        }
        val task = DefaultGetHomeServerCapabilitiesTask_Factory.newInstance(HomeServerCapabilitiesModule.providesCapabilitiesAPI(s.retrofit),
                s.monarchy, s.eventBus, wellKnown, IntegrationManagerConfigExtractor_Factory.newInstance(), s.userId)
        await<Unit> { task.configureWith { callback = it }.executeBy(s.taskExecutor) }

        // A fresh manager built on the same monarchy reads the config that the task stored.
        val integrationManager = IntegrationManager_Factory.newInstance(MatrixConfiguration(), s.taskExecutor, s.monarchy,
                DefaultUpdateUserAccountDataTask(AccountDataModule.providesAccountDataAPI(s.retrofit), s.userId, s.eventBus),
                AccountDataDataSource(s.monarchy, AccountDataMapper(s.matrixComponent.moshi())),
                WidgetFactory_Factory.newInstance(s.realmConfiguration, UserDataSource(s.monarchy), s.userId))
        // The kind is HOMESERVER because the manager came from the well-known answer. The ui url
        // is given first and the api url second.
        assertEquals(IntegrationManagerConfig("https://im.example.org/ui", "https://im.example.org/api", IntegrationManagerConfig.Kind.HOMESERVER),
                integrationManager.getPreferredConfig())
    }
}
