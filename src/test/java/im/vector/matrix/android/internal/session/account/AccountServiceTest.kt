/*
 * Builds the account service by hand from its generated factories over a session harness and
 * checks password change and deactivation against the homeserver. setUp installs the key store
 * class, starts a fresh homeserver and builds the harness for a user with password "secret";
 * tearDown stops the server. Each outcome is checked by a fresh direct login.
 */
package im.vector.matrix.android.internal.session.account

import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.session.account.AccountService
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {

    private val homeserver = Homeserver()
    private lateinit var session: SessionHarness
    private lateinit var accountService: AccountService

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        session = SessionHarness(homeserver, "alice", "secret")
        val accountAPI = AccountModule.providesAccountAPI(session.retrofit)
        accountService = DefaultAccountService_Factory.newInstance(
                DefaultChangePasswordTask_Factory.newInstance(accountAPI, session.eventBus, session.userId),
                DefaultDeactivateAccountTask_Factory.newInstance(accountAPI, session.eventBus, session.userId,
                        session.identityDisconnectTask, session.cleanupSession),
                session.taskExecutor)
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    /**
     * Returns null when the login succeeds, otherwise the failure the login reported.
     */
    private fun login(password: String) = awaitFailureOrNull {
        session.matrixComponent.authenticationService().directAuthentication(session.config, "alice", password, "laptop", it)
    }

    /**
     * await throws with the callback's failure as its cause. runCatching catches that, and cause
     * unwraps it, so a success yields null.
     */
    private fun awaitFailureOrNull(call: (im.vector.matrix.android.api.MatrixCallback<Session>) -> Unit) =
            runCatching { await(call) }.exceptionOrNull()?.cause

    @Test
    fun changePasswordThenLogInWithTheNewOne() {
        // The refused change also leaves the old password in place, which is why the next call can
        // still use it.
        val refused = awaitFailure { accountService.changePassword("wrong", "newSecret", it) }
        assertEquals(MatrixError.M_FORBIDDEN, (refused as Failure.ServerError).error.code)

        await<Unit> { accountService.changePassword("secret", "newSecret", it) }

        assertNull(login("newSecret"))
        assertEquals(MatrixError.M_FORBIDDEN, ((login("secret")) as Failure.ServerError).error.code)
    }

    @Test
    fun deactivateEndsTheAccountAndForgetsTheSession() {
        await<Unit> { accountService.deactivateAccount("secret", false, it) }

        assertEquals(MatrixError.M_FORBIDDEN, (login("secret") as Failure.ServerError).error.code)
        // Deactivation also removes the locally stored session params for this session id.
        assertNull(session.sessionParamsStore.get(session.sessionId))
    }
}
