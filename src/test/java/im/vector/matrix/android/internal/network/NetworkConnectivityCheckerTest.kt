/*
 * Checks that the connectivity checker, built on a homeserver pinger over the capabilities API,
 * reports internet access while the test homeserver answers and loses it once the server stops. A
 * registered listener counts connectivity changes, and exactly one is expected over the whole run.
 */
package im.vector.matrix.android.internal.network

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.homeserver.HomeServerCapabilitiesModule
import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger_Factory
import im.vector.matrix.android.internal.session.room.awaitRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityCheckerTest : HomeserverTest() {

    @Test
    fun aHomeserverThatStopsAnsweringIsNoInternetAccessAndTellsTheListeners() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val checker = DefaultNetworkConnectivityChecker_Factory.newInstance(
                HomeServerPinger_Factory.newInstance(alice.taskExecutor, HomeServerCapabilitiesModule.providesCapabilitiesAPI(alice.retrofit)),
                alice.matrixComponent.backgroundDetectionObserver(),
                PreferredNetworkCallbackStrategy_Factory.newInstance(alice.context))
        var changes = 0
        checker.register(object : NetworkConnectivityChecker.Listener {
            override fun onConnectivityChanged() {
                changes++
            }
        })
        // The ping answers on the main looper: asked from another thread, as the sync thread and worker do
        assertTrue(awaitRequest { checker.hasInternetAccess(forcePing = true) })

        homeserver.stop()
        // After the stop, the forced ping must fail.
        assertFalse(awaitRequest { checker.hasInternetAccess(forcePing = true) })
        // An unforced query right after must also answer false, and it is called directly on the
        // test thread.
        assertFalse(checker.hasInternetAccess(forcePing = false))
        // Only the drop is counted: the first, successful ping must not notify the listener.
        assertEquals(1, changes)
    }
}
