/*
 * Checks profile reads and the third-party id refresh against the Homeserver. Each test edits the
 * user record on the server under homeserver.lock, then reads it back through ProfileService.
 * getDisplayName and getAvatarUrl answer through callbacks that await blocks on.
 * getThreePidsLive(true) only starts a refresh whose result reaches the database later, so
 * awaitThreePids polls getThreePids instead of asserting at once.
 */
package im.vector.matrix.android.internal.session.profile

import android.os.Looper
import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.session.profile.ProfileService
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class ProfileServiceTest {

    private val homeserver = Homeserver()
    private lateinit var session: SessionHarness
    private lateinit var profileService: ProfileService

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        session = SessionHarness(homeserver, "alice", "secret")
        val profileAPI = ProfileModule.providesProfileAPI(session.retrofit)
        // Both tasks share one profileAPI, and the refresh task writes into the same monarchy the
        // service reads.
        profileService = DefaultProfileService_Factory.newInstance(session.taskExecutor, session.monarchy,
                DefaultRefreshUserThreePidsTask_Factory.newInstance(profileAPI, session.monarchy, session.eventBus),
                DefaultGetProfileInfoTask_Factory.newInstance(profileAPI, session.eventBus))
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    @Test
    fun readsTheProfilesThatTheHomeserverKeeps() {
        // getValue throws if the server has no record for alice, so the test needs SessionHarness
        // to have registered her.
        homeserver.lock.withLock { homeserver.users.getValue(session.userId).apply { displayName = "Alice"; avatarUrl = "mxc://localhost/a" } }

        assertEquals("Alice", await<String?> { profileService.getDisplayName(session.userId, it) })
        assertEquals("mxc://localhost/a", await<String?> { profileService.getAvatarUrl(session.userId, it) })
        // A user the server does not know yields a ServerError with M_NOT_FOUND, not a null name.
        val unknown = awaitFailure { profileService.getDisplayName("@nobody:localhost", it) }
        assertEquals(MatrixError.M_NOT_FOUND, (unknown as Failure.ServerError).error.code)
    }

    @Test
    fun refreshingTheThreePidsReplacesTheStoredOnes() {
        homeserver.lock.withLock { homeserver.users.getValue(session.userId).emails += "alice@example.org" }
        // The returned LiveData is unused; the call is made only to trigger a refresh.
        profileService.getThreePidsLive(true)
        awaitThreePids(listOf(ThreePid.Email("alice@example.org")))

        // An empty server list must also clear the local one, which shows the refresh replaces the
        // stored ids rather than adding to them.
        homeserver.lock.withLock { homeserver.users.getValue(session.userId).emails.clear() }
        profileService.getThreePidsLive(true)
        awaitThreePids(emptyList())
    }

    /**
     * Polls for up to 10 seconds. Each round runs the main-looper work queued under Robolectric
     * and then sleeps 10 ms. The final assert reports the mismatch if the deadline passes first.
     */
    private fun awaitThreePids(expected: List<ThreePid>) {
        val deadline = System.currentTimeMillis() + 10_000
        while (profileService.getThreePids() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, profileService.getThreePids())
    }
}
