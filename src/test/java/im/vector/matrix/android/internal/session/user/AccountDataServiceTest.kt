/*
 * Checks that updating a user account data event writes it to the homeserver and that it then
 * shows in the local store. The service is built by hand with one update task, which is shared
 * with the user account data sync handler, and a data source over the store. The server's copy is
 * checked right after the update returns, under the homeserver lock. The local copy arrives later,
 * so the test polls for it.
 */
package im.vector.matrix.android.internal.session.user

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource_Factory
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultAccountDataService_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class AccountDataServiceTest : HomeserverTest() {


    @Test
    fun updatedAccountDataIsOnTheServerAndInTheStore() {
        val s = SessionHarness(homeserver, "alice", "secret")
        val updateTask = DefaultUpdateUserAccountDataTask_Factory.newInstance(AccountDataModule.providesAccountDataAPI(s.retrofit), s.userId, s.eventBus)
        val service = DefaultAccountDataService_Factory.newInstance(s.monarchy, updateTask,
                UserAccountDataSyncHandler(s.monarchy, s.userId, DirectChatsHelper(s.realmConfiguration), updateTask),
                AccountDataDataSource_Factory.newInstance(s.monarchy, AccountDataMapper(s.matrixComponent.moshi())), s.taskExecutor)

        // Returns once the service calls the callback passed as it.
        await<Unit> { service.updateAccountData("org.example.settings", mapOf("theme" to "dark"), it) }

        homeserver.lock.withLock {
            assertEquals(mapOf("theme" to "dark"), homeserver.users.getValue(s.userId).accountData["org.example.settings"])
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms. At the deadline the loop just ends, and an event still missing then
        // makes the next assertion fail against null.
        while (service.getAccountDataEvent("org.example.settings") == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(UserAccountDataEvent("org.example.settings", mapOf("theme" to "dark")), service.getAccountDataEvent("org.example.settings"))
    }
}
