/*
 * Checks two things in the integration manager service: the order of its configs, and the round
 * trip of a widget permission. Account data is written through the real sync handler inside a
 * monarchy transaction, the way a sync would store it, so the manager reads it from the same
 * database. setWidgetAllowed writes to the homeserver, and the content the server stored is then
 * fed back through the sync handler before isWidgetAllowed is asked.
 */
package im.vector.matrix.android.internal.session.integrationmanager

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerConfig
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler
import im.vector.matrix.android.internal.session.sync.model.accountdata.UserAccountDataSync
import im.vector.matrix.android.internal.session.user.UserDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class IntegrationManagerServiceTest : HomeserverTest() {


    @Test
    fun theAccountsManagerComesFirstAndWidgetPermissionsGoToTheAccountData() {
        val s = SessionHarness(homeserver, "alice", "secret")
        // One update task serves both the manager and the sync handler.
        val updateTask = DefaultUpdateUserAccountDataTask(AccountDataModule.providesAccountDataAPI(s.retrofit), s.userId, s.eventBus)
        val service = DefaultIntegrationManagerService_Factory.newInstance(IntegrationManager_Factory.newInstance(MatrixConfiguration(), s.taskExecutor,
                s.monarchy, updateTask, AccountDataDataSource(s.monarchy, AccountDataMapper(s.matrixComponent.moshi())),
                WidgetFactory_Factory.newInstance(s.realmConfiguration, UserDataSource(s.monarchy), s.userId)))
        // The account data as the sync stores it
        val syncHandler = UserAccountDataSyncHandler(s.monarchy, s.userId, DirectChatsHelper(s.realmConfiguration), updateTask)
        // Stores one account data event of the given type in a blocking transaction, so reads made
        // right after see it.
        fun synced(type: String, content: Map<String, Any>) = s.monarchy.runTransactionSync {
            syncHandler.handle(it, UserAccountDataSync(listOf(Event(type = type, content = content))))
        }
        // A widget entry of type m.integration_manager, with a ui url and data.api_url, becomes
        // the account's own manager.
        synced("m.widgets", mapOf("im" to mapOf("sender" to s.userId, "state_key" to "im", "content" to mapOf(
                "type" to "m.integration_manager", "url" to "https://im.example.org/ui", "data" to mapOf("api_url" to "https://im.example.org/api")))))

        // The account's manager comes first, ahead of the DEFAULT config that
        // MatrixConfiguration() supplies.
        assertEquals(listOf(IntegrationManagerConfig("https://im.example.org/ui", "https://im.example.org/api", IntegrationManagerConfig.Kind.ACCOUNT),
                IntegrationManagerConfig("https://scalar.vector.im/", "https://scalar.vector.im/api", IntegrationManagerConfig.Kind.DEFAULT)),
                service.getOrderedConfigs())

        // The dollar is escaped so the id keeps its literal $ prefix.
        await<Unit> { service.setWidgetAllowed("\$widgetEvent", true, it) }
        val sent = homeserver.lock.withLock { homeserver.users.getValue(s.userId).accountData.getValue("im.vector.setting.allowed_widgets") }
        assertEquals(mapOf("widgets" to mapOf("\$widgetEvent" to true)), sent)
        // The stored content is cast to the map type the sync helper takes.
        @Suppress("UNCHECKED_CAST")
        synced("im.vector.setting.allowed_widgets", sent as Map<String, Any>)
        // The permission is read after the server's copy has been stored as synced account data.
        assertTrue(service.isWidgetAllowed("\$widgetEvent"))
    }
}
