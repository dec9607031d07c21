/*
 * Runs LoginViewModel, built by its assisted factory, against the test homeserver through password
 * sign-in, single sign-on token, registration and password reset. Each test first makes the view
 * model, points it at the homeserver and waits for the password login mode. The view model's
 * one-off events are collected into a list that awaitEvent searches and then clears, so each wait
 * sees only events newer than the previous match. Users are written into the homeserver's user
 * table directly, and mail confirmations are completed by fetching the mailed link.
 */
package im.vector.riotx.features.login

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import homeserver.User
import im.vector.matrix.android.api.auth.registration.RegisterThreePid
import im.vector.matrix.android.api.auth.registration.Stage
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import javax.inject.Provider
import kotlin.concurrent.withLock

/**
 * The sign-in screens' view model, made by its assisted factory with the app's graph, against the homeserver stand-in.
 */
class LoginViewModelTest : SignedInAppTest() {

    /**
     * This list is filled by the subscription in loginViewModel and emptied by awaitEvent.
     */
    private val events = mutableListOf<LoginViewEvents>()

    private fun loginViewModel(): LoginViewModel {
        val viewModel = LoginViewModel_AssistedFactory(
                Provider { vectorComponent.appContext() },
                Provider { vectorComponent.authenticationService() },
                Provider { vectorComponent.activeSessionHolder() },
                Provider { vectorComponent.pushRuleTriggerListener() },
                Provider { HomeServerConnectionConfigFactory() },
                Provider { vectorComponent.sessionListener() },
                Provider { vectorComponent.reAuthHelper() },
                Provider { StringProvider(vectorComponent.resources()) }
        ).create(LoginViewState())
        // Subscribing before the first handle call means the events it causes are collected too.
        viewModel.viewEvents.observe().subscribe { events += it }
        viewModel.handle(LoginAction.UpdateHomeServer(homeserver.baseUrl))
        val state = awaitState(viewModel) { it.asyncHomeServerLoginFlowRequest is Success }
        // Every test here relies on the homeserver offering password login.
        assertEquals(LoginMode.Password, state.loginMode)
        return viewModel
    }

    /**
     * The user table is written while holding homeserver.lock. When an email is given, it is added
     * to the user's emails, so a password reset can reach that user.
     */
    private fun addUser(localpart: String, password: String, email: String? = null) = homeserver.lock.withLock {
        homeserver.users[homeserver.userId(localpart)] = User(homeserver.userId(localpart), password).apply { email?.let { emails += it } }
    }

    private inline fun <reified E : LoginViewEvents> awaitEvent(crossinline condition: (E) -> Boolean = { true }): E {
        var found: E? = null
        // The last matching event is kept, so an older event of the same type is passed over.
        waitUntil { found = events.filterIsInstance<E>().lastOrNull(condition); found != null }
        // Clearing drops every collected event, including unrelated ones, so the next wait looks
        // only at events that arrive later.
        events.clear()
        return found!!
    }

    /** Opens the link of the last mail to [email], as the user's browser would. */
    private fun followMailLink(email: String) {
        // Reading the URL performs the request a browser would, and the body is ignored. If no
        // mail was sent, the run fails with an AssertionError.
        URL(homeserver.emailLink(email) ?: throw AssertionError("no mail to $email")).readText()
    }

    private fun awaitSignedIn(viewModel: LoginViewModel, userId: String) {
        awaitState(viewModel) { it.asyncLoginAction is Success }
        // Success alone is not enough: the app's active session must also belong to the expected
        // user.
        assertEquals(userId, app.activeSessionHolder.getActiveSession().myUserId)
    }

    @Test
    fun signInWithTheRightPasswordGivesTheSessionAndWithAWrongOneAnError() {
        addUser("l_alice", "right")
        val viewModel = loginViewModel()
        viewModel.handle(LoginAction.UpdateSignMode(SignMode.SignIn))
        awaitEvent<LoginViewEvents.OnSignModeSelected>()

        viewModel.handle(LoginAction.LoginOrRegister("l_alice", "wrong", "phone"))
        val failed = awaitState(viewModel) { it.asyncLoginAction is Fail }
        // A wrong password must fail with M_FORBIDDEN in the error text.
        assertTrue((failed.asyncLoginAction as Fail).error.toString().contains("M_FORBIDDEN"))

        viewModel.handle(LoginAction.LoginOrRegister("l_alice", "right", "phone"))
        awaitSignedIn(viewModel, "@l_alice:localhost")
        // After the successful sign-in, the re-auth helper holds the password that worked.
        assertEquals("right", vectorComponent.reAuthHelper().rememberedAuth())
    }

    @Test
    fun theLoginTokenOfSingleSignOnGivesTheSession() {
        val viewModel = loginViewModel()
        viewModel.handle(LoginAction.LoginWithToken(homeserver.createLoginToken("@l_hugo:localhost")))
        awaitSignedIn(viewModel, "@l_hugo:localhost")
    }

    @Test
    fun registrationGoesThroughTermsAndEmailToASession() {
        val viewModel = loginViewModel()
        viewModel.handle(LoginAction.UpdateSignMode(SignMode.SignUp))
        // Choosing sign-up alone must not start a registration yet.
        assertTrue(!awaitEvent<LoginViewEvents.RegistrationFlowResult>().isRegistrationStarted)

        viewModel.handle(LoginAction.LoginOrRegister("l_bob", "secret", "phone"))
        val afterAccount = awaitEvent<LoginViewEvents.RegistrationFlowResult>().flowResult
        // After the account step, the terms stage must be mandatory and still missing.
        assertTrue(afterAccount.missingStages.any { it is Stage.Terms && it.mandatory })

        viewModel.handle(LoginAction.AcceptTerms)
        val afterTerms = awaitEvent<LoginViewEvents.RegistrationFlowResult>().flowResult
        assertTrue(afterTerms.completedStages.any { it is Stage.Terms })

        viewModel.handle(LoginAction.AddThreePid(RegisterThreePid.Email("l_bob@example.org")))
        awaitEvent<LoginViewEvents.OnSendEmailSuccess>()
        followMailLink("l_bob@example.org")
        // The check comes only after the link was fetched, so the email is already validated when
        // the view model asks, and registration completes.
        viewModel.handle(LoginAction.CheckIfEmailHasBeenValidated(0))
        awaitSignedIn(viewModel, "@l_bob:localhost")
        // The new user's homeserver record must hold the validated email.
        assertTrue("l_bob@example.org" in homeserver.users.getValue("@l_bob:localhost").emails)
    }

    @Test
    fun registrationGoesThroughTermsAndTheDummyStageToASession() {
        val viewModel = loginViewModel()
        viewModel.handle(LoginAction.UpdateSignMode(SignMode.SignUp))
        awaitEvent<LoginViewEvents.RegistrationFlowResult>()
        viewModel.handle(LoginAction.LoginOrRegister("l_carol", "secret", "phone"))
        awaitEvent<LoginViewEvents.RegistrationFlowResult>()
        viewModel.handle(LoginAction.AcceptTerms)
        awaitEvent<LoginViewEvents.RegistrationFlowResult>()
        // Here the dummy stage completes the flow in place of an email.
        viewModel.handle(LoginAction.RegisterDummy)
        awaitSignedIn(viewModel, "@l_carol:localhost")
    }

    @Test
    fun passwordResetByEmailLetsTheUserSignInWithTheNewPassword() {
        addUser("l_dave", "forgotten", "l_dave@example.org")
        val viewModel = loginViewModel()
        // The new password is given up front. It only takes effect after the mailed link is
        // fetched and ResetPasswordMailConfirmed is handled.
        viewModel.handle(LoginAction.ResetPassword("l_dave@example.org", "renewed"))
        awaitEvent<LoginViewEvents.OnResetPasswordSendThreePidDone>()
        assertEquals("l_dave@example.org", awaitState(viewModel) { it.asyncResetPassword is Success }.resetPasswordEmail)

        followMailLink("l_dave@example.org")
        viewModel.handle(LoginAction.ResetPasswordMailConfirmed)
        awaitEvent<LoginViewEvents.OnResetPasswordMailConfirmationSuccess>()

        // Sign-in mode is set and the login sent straight away, without waiting for the mode's
        // event.
        viewModel.handle(LoginAction.UpdateSignMode(SignMode.SignIn))
        viewModel.handle(LoginAction.LoginOrRegister("l_dave", "renewed", "phone"))
        awaitSignedIn(viewModel, "@l_dave:localhost")
    }
}
