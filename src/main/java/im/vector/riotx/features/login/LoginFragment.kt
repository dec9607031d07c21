/*
 * The user name and password screen, whose title, button text, forgotten-password button and error
 * follow the view model's sign mode. Submit checks both fields locally and sends one
 * LoginOrRegister action, which the view model routes to sign-in or account creation. Request
 * errors come back through updateWithState.
 */
package im.vector.riotx.features.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import im.vector.riotx.R
import javax.inject.Inject

/**
 * User name and password: signs in, or creates the account, following the sign mode.
 */
class LoginFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.loginSubmit).setOnClickListener { submit() }
        view.findViewById<View>(R.id.forgetPasswordButton).setOnClickListener {
            loginViewModel.handle(LoginAction.PostViewEvent(LoginViewEvents.OnForgetPasswordClicked))
        }
    }

    private fun submit() {
        // The name is trimmed but the password is used as typed, so spaces in it count.
        val login = requireView().findViewById<EditText>(R.id.loginField).text.toString().trim()
        val password = requireView().findViewById<EditText>(R.id.passwordField).text.toString()
        val errorText = requireView().findViewById<TextView>(R.id.loginErrorText)
        // The first empty field wins: with both empty, only the user name error shows, and nothing
        // is sent.
        when {
            login.isEmpty()    -> errorText.setText(R.string.error_empty_field_enter_user_name)
            password.isEmpty() -> errorText.setText(R.string.error_empty_field_your_password)
            else               -> loginViewModel.handle(LoginAction.LoginOrRegister(login, password, loginViewModel.defaultDeviceName()))
        }
    }

    override fun updateWithState(state: LoginViewState) {
        val view = view ?: return
        // Any mode other than SignUp, Unknown included, is shown as sign-in.
        val signUp = state.signMode == SignMode.SignUp
        view.findViewById<TextView>(R.id.loginTitle).text =
                getString(if (signUp) R.string.login_signup_to else R.string.login_signin_to, state.homeServerUrl.orEmpty())
        view.findViewById<TextView>(R.id.loginSubmit).setText(if (signUp) R.string.login_signup_submit else R.string.login_signin)
        view.findViewById<View>(R.id.forgetPasswordButton).visibility = if (signUp) View.GONE else View.VISIBLE
        // Shows the error of whichever request matches the mode: registration in sign-up, login
        // otherwise.
        view.findViewById<TextView>(R.id.loginErrorText).text = errorOf(if (signUp) state.asyncRegistration else state.asyncLoginAction, signIn = !signUp)
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetLogin)
    }
}
