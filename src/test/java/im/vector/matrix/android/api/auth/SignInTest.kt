/*
 * Tests, against the test homeserver, that registration and password sign-in go through the
 * library's AuthenticationService. Before each test, setUp initialises Matrix on the Robolectric
 * application and builds a connection config for the homeserver's base URL. One test registers a
 * user through the terms and dummy stages, is refused with a wrong password, then signs in and
 * checks that the stored last session matches. The other test shows that an email stage stays
 * refused until the homeserver's mailed token is validated. Each wizard step is awaited before the
 * next one starts.
 */
package im.vector.matrix.android.api.auth

import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.LoginFlowResult
import im.vector.matrix.android.api.auth.registration.RegisterThreePid
import im.vector.matrix.android.api.auth.registration.RegistrationResult
import im.vector.matrix.android.api.auth.registration.Stage
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInTest : HomeserverTest() {

    private lateinit var authenticationService: AuthenticationService
    private lateinit var config: HomeServerConnectionConfig

    /**
     * This runs before each test, so every test starts from a newly initialised Matrix instance.
     * The config points the service at the homeserver's own base URL.
     */
    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        Matrix.initialize(context, MatrixConfiguration())
        authenticationService = Matrix.getInstance(context).authenticationService()
        config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()
    }

    @Test
    fun registerThenLogInWithPasswordStoresTheSession() {
        val flows = await<LoginFlowResult> { authenticationService.getLoginFlow(config, it) }
        // The flows must succeed and offer m.login.password, or the password sign-in later in this
        // test would have no flow to use.
        assertTrue(flows is LoginFlowResult.Success && "m.login.password" in flows.supportedLoginTypes)

        val wizard = authenticationService.getRegistrationWizard()
        val started = await<RegistrationResult> { wizard.createAccount("alice", "secret", null, it) }
        // The cast throws if registration finished with no stage left. That fails the test just as
        // an assertion would.
        val missing = (started as RegistrationResult.FlowResponse).flowResult.missingStages
        // The missing stages are the assertion's message, so a failure shows which stages the
        // server asked for.
        assertTrue(missing.toString(), missing.any { it is Stage.Terms } && missing.any { it is Stage.Dummy })
        await<RegistrationResult> { wizard.acceptTerms(it) }
        val registered = await<RegistrationResult> { wizard.dummy(it) }
        // Only the dummy stage completes the registration, after the terms stage is accepted. The
        // user id joins the localpart and the server name, here localhost.
        assertEquals("@alice:localhost", (registered as RegistrationResult.Success).session.myUserId)

        // A registration ends the pending sign-in: the next one starts from the login flows again
        await<LoginFlowResult> { authenticationService.getLoginFlow(config, it) }
        // A wrong password has to come back as a failure, not as a session.
        val wrongPassword = awaitFailure { authenticationService.getLoginWizard().login("alice", "wrong", "phone", it) }
        // The cast requires a Failure.ServerError, and the assertion requires its code to be
        // M_FORBIDDEN; any other failure type fails the test.
        assertEquals(MatrixError.M_FORBIDDEN, (wrongPassword as Failure.ServerError).error.code)

        val signedIn = await<Any> { authenticationService.getLoginWizard().login("alice", "secret", "phone", it) }
        val stored = authenticationService.getLastAuthenticatedSession()
        // The session that login answers with has to be the same one the service reports as its
        // last authenticated session.
        assertEquals(signedIn, stored)
        assertEquals("@alice:localhost", stored!!.myUserId)
        assertTrue(stored.isOpenable)
    }

    @Test
    fun anEmailStageIsRefusedUntilTheMailedTokenIsValidated() {
        await<LoginFlowResult> { authenticationService.getLoginFlow(config, it) }
        val wizard = authenticationService.getRegistrationWizard()
        await<RegistrationResult> { wizard.createAccount("bob", "secret", null, it) }
        await<RegistrationResult> { wizard.acceptTerms(it) }
        await<Unit> { wizard.addThreePid(RegisterThreePid.Email("bob@example.org"), it) }

        // Before the mailed token is used, the server refuses the email stage with M_UNAUTHORIZED.
        val refused = awaitFailure { wizard.checkIfEmailHasBeenValidated(0, it) }
        assertEquals(MatrixError.M_UNAUTHORIZED, (refused as Failure.ServerError).error.code)

        // emailToken gives the token the homeserver mailed to that address. The !! fails the test
        // if no mail was sent, and validating the token completes the registration.
        val registered = await<RegistrationResult> { wizard.handleValidateThreePid(homeserver.emailToken("bob@example.org")!!, it) }
        assertEquals("@bob:localhost", (registered as RegistrationResult.Success).session.myUserId)
    }
}
