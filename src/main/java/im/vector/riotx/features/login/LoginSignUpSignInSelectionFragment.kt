/*
 * Shows the chosen homeserver and lets the user create an account or sign in, each by setting the
 * sign mode. In the view model, sign-up then fetches the registration stages and sign-in posts
 * OnSignModeSelected. Both click handlers are open and may be overridden; leaving the screen
 * resets the server.
 */
package im.vector.riotx.features.login

import android.widget.TextView
import butterknife.OnClick
import im.vector.riotx.R
import javax.inject.Inject

/**
 * On the chosen homeserver: create an account, or sign in to one.
 */
open class LoginSignUpSignInSelectionFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_signup_signin_selection

    override fun updateWithState(state: LoginViewState) {
        view?.findViewById<TextView>(R.id.loginSignupSigninServerText)?.text = getString(R.string.login_connect_to, state.homeServerUrl.orEmpty())
    }

    @OnClick(R.id.loginSignUpSignInSelectionSubmit)
    open fun submit() {
        loginViewModel.handle(LoginAction.UpdateSignMode(SignMode.SignUp))
    }

    @OnClick(R.id.loginSignInSignUpSelectionNotMe)
    open fun signIn() {
        loginViewModel.handle(LoginAction.UpdateSignMode(SignMode.SignIn))
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetHomeServerUrl)
    }
}
