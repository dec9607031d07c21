package im.vector.matrix.android.internal.session.homeserver

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilities
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor_Factory
import im.vector.matrix.android.internal.task.configureWith
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask_Factory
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
        assertEquals(HomeServerCapabilities(), service.getHomeServerCapabilities())

        val task = DefaultGetHomeServerCapabilitiesTask_Factory.newInstance(HomeServerCapabilitiesModule.providesCapabilitiesAPI(session.retrofit),
                session.monarchy, session.eventBus,
                DefaultGetWellknownTask_Factory.newInstance({ session.matrixComponent.okHttpClient() }, RetrofitFactory(session.matrixComponent.moshi())),
                IntegrationManagerConfigExtractor_Factory.newInstance(), session.userId)
        await<Unit> { task.configureWith { callback = it }.executeBy(session.taskExecutor) }

        assertEquals(HomeServerCapabilities(canChangePassword = true, maxUploadFileSize = 50L * 1024 * 1024, lastVersionIdentityServerSupported = true),
                service.getHomeServerCapabilities())
    }
}
