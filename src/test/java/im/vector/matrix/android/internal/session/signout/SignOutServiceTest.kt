package im.vector.matrix.android.internal.session.signout

import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.session.signout.SignOutService
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.matrix.android.internal.session.profile.DefaultRefreshUserThreePidsTask
import im.vector.matrix.android.internal.session.profile.ProfileModule
import im.vector.matrix.android.internal.task.configureWith
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class SignOutServiceTest {

    private val homeserver = Homeserver()
    private lateinit var session: SessionHarness
    private lateinit var signOutService: SignOutService

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        session = SessionHarness(homeserver, "alice", "secret")
        val signOutAPI = SignOutModule.providesSignOutAPI(session.retrofit)
        signOutService = DefaultSignOutService_Factory.newInstance(
                DefaultSignOutTask_Factory.newInstance(signOutAPI, session.eventBus, session.identityDisconnectTask, session.cleanupSession),
                DefaultSignInAgainTask_Factory.newInstance(signOutAPI, session.sessionParams, session.sessionParamsStore, session.eventBus),
                session.sessionParamsStore,
                session.matrixComponent.matrixCoroutineDispatchers(),
                session.taskExecutor)
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    /** A request that needs the access token. */
    private fun getOwnThreePids(): (MatrixCallback<Any?>) -> Unit = { callback ->
        DefaultRefreshUserThreePidsTask(ProfileModule.providesProfileAPI(session.retrofit), session.monarchy, session.eventBus)
                .configureWith { this.callback = callback }
                .executeBy(session.taskExecutor)
    }

    @Test
    fun signOutEndsTheTokenAndForgetsTheSession() {
        await<Unit> { signOutService.signOut(true, it) }

        assertNull(session.sessionParamsStore.get(session.sessionId))
        homeserver.lock.withLock { assertEquals(emptyMap<String, Any>(), homeserver.users.getValue(session.userId).devices) }
    }

    @Test
    fun afterASoftLogoutSignInAgainKeepsTheDevice() {
        val globalErrors = mutableListOf<GlobalError>()
        session.eventBus.register(object {
            @Subscribe
            fun onGlobalError(error: GlobalError) {
                globalErrors += error
            }
        })
        val oldToken = session.sessionParams.credentials.accessToken
        // The homeserver ends the token, as a server admin would
        homeserver.lock.withLock { homeserver.accessTokens.remove(oldToken) }
        val refused = awaitFailure(getOwnThreePids())
        assertEquals(MatrixError.M_UNKNOWN_TOKEN, (refused as Failure.ServerError).error.code)
        assertEquals(listOf(GlobalError.InvalidToken(false)), globalErrors)

        val wrong = awaitFailure { signOutService.signInAgain("wrong", it) }
        assertEquals(MatrixError.M_FORBIDDEN, (wrong as Failure.ServerError).error.code)
        await<Unit> { signOutService.signInAgain("secret", it) }

        val credentials = session.sessionParamsStore.get(session.sessionId)!!.credentials
        assertNotEquals(oldToken, credentials.accessToken)
        assertEquals(session.sessionParams.credentials.deviceId, credentials.deviceId)
        await(getOwnThreePids())
    }
}
