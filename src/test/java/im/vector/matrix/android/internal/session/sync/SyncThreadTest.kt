/*
 * Checks that the sync thread, running on its own, brings an invitation made on the homeserver
 * into alice's local store. The test builds the thread's connectivity checker from a homeserver
 * pinger, the background detection observer and a network callback strategy. It then builds the
 * thread from alice's sync task with an end-to-end test device. After bob creates a room inviting
 * alice, the test polls alice's room summary until it shows the INVITE membership, then kills the
 * thread.
 */
package im.vector.matrix.android.internal.session.sync

import android.os.Looper
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.crypto.E2eTestDevice
import im.vector.matrix.android.internal.network.DefaultNetworkConnectivityChecker_Factory
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy_Factory
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.homeserver.HomeServerCapabilitiesModule
import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger_Factory
import im.vector.matrix.android.internal.session.room.awaitRequest
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.roomAPI
import im.vector.matrix.android.internal.session.room.summary
import im.vector.matrix.android.internal.session.room.syncTask
import im.vector.matrix.android.internal.session.sync.job.SyncThread_Factory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncThreadTest : HomeserverTest() {

    @Test
    fun theSyncThreadLongPollsTheNewsIntoTheStore() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val bob = SessionHarness(homeserver, "bob", "secret")
        // The checker and the sync thread share this one observer.
        val backgroundDetectionObserver = alice.matrixComponent.backgroundDetectionObserver()
        val checker = DefaultNetworkConnectivityChecker_Factory.newInstance(
                HomeServerPinger_Factory.newInstance(alice.taskExecutor, HomeServerCapabilitiesModule.providesCapabilitiesAPI(alice.retrofit)),
                backgroundDetectionObserver, PreferredNetworkCallbackStrategy_Factory.newInstance(alice.context))
        val syncThread = SyncThread_Factory.newInstance(alice.syncTask(E2eTestDevice(homeserver, "alice")), checker, backgroundDetectionObserver)
        syncThread.start()
        syncThread.restart()

        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = bob.roomAPI.createRoom(CreateRoomParams(invitedUserIds = listOf(alice.userId))) } }.roomId
        // Polls about every 5 ms and fails with a message once 10 s have passed without the
        // invite.
        val deadline = System.currentTimeMillis() + 10_000
        while (alice.summary(roomId)?.membership != Membership.INVITE) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the invite did not come by the sync thread within 10 s")
            // Under Robolectric, work posted to the main looper runs only when the test idles it,
            // so each pass drains it before checking again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        syncThread.kill()
    }
}
