/*
 * Checks that the get-pushers task copies the server's pushers into local PusherEntity rows, and
 * that the remove task deletes one pusher both on the server and locally. Two pushers are placed
 * on the server under homeserver.lock before any task runs. Both tasks share one API, monarchy and
 * event bus from a single session.
 */
package im.vector.matrix.android.internal.session.pushers

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.database.model.PusherEntity
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.task.configureWith
import io.realm.kotlin.where
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class PusherTasksTest : HomeserverTest() {


    @Test
    fun fetchedPushersAreStoredAndARemovedOneIsGoneFromBoth() {
        val s = SessionHarness(homeserver, "alice", "secret")
        homeserver.lock.withLock {
            // Two http pushers, "phone" and "tablet", with the same app id and url.
            homeserver.users.getValue(s.userId).pushers += listOf("phone", "tablet").map {
                mapOf("pushkey" to it, "kind" to "http", "app_id" to "im.app", "data" to mapOf("url" to "https://push.example.org/notify"))
            }
        }
        val api = PushersModule.providesPushersAPI(s.retrofit)
        val getPushersTask = DefaultGetPushersTask_Factory.newInstance(api, s.monarchy, s.eventBus)
        // Formats each row as "pushKey url". A pusher stored without data would show as, say,
        // "phone null".
        fun storedKeys() = s.monarchy.fetchAllMappedSync({ it.where<PusherEntity>() }, { it.pushKey + " " + it.data?.url })

        await<Unit> { getPushersTask.configureWith { callback = it }.executeBy(s.taskExecutor) }
        // Expects the rows in seeding order.
        assertEquals(listOf("phone https://push.example.org/notify", "tablet https://push.example.org/notify"), storedKeys())

        val removeTask = DefaultRemovePusherTask_Factory.newInstance(api, s.monarchy, s.eventBus)
        // Params holds the push key and the app id of the pusher to remove.
        await<Unit> { removeTask.configureWith(RemovePusherTask.Params("phone", "im.app")) { callback = it }.executeBy(s.taskExecutor) }
        assertEquals(listOf("tablet https://push.example.org/notify"), storedKeys())
        // The server list is read under the lock, and only "tablet" remains there too.
        homeserver.lock.withLock { assertEquals(listOf("tablet"), homeserver.users.getValue(s.userId).pushers.map { it["pushkey"] }) }
    }
}
