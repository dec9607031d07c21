/*
 * The first step of a password reset. It sends the account's email and the new password in one
 * ResetPassword action and shows that request's error. Leaving the screen clears all
 * password-reset state through ResetResetPassword.
 */
package im.vector.riotx.features.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import im.vector.riotx.R
import javax.inject.Inject

/**
 * A forgotten password: the email address of the account and the new password; the homeserver mails a link.
 */
class LoginResetPasswordFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_reset_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.resetPasswordSubmit).setOnClickListener {
            // The email is trimmed and the password kept as typed; if either is empty, one shared
            // message shows and nothing is sent.
            val email = view.findViewById<EditText>(R.id.resetPasswordEmail).text.toString().trim()
            val password = view.findViewById<EditText>(R.id.resetPasswordPassword).text.toString()
            if (email.isEmpty() || password.isEmpty()) {
                view.findViewById<TextView>(R.id.resetPasswordError).setText(R.string.login_reset_password_missing_fields)
            } else {
                loginViewModel.handle(LoginAction.ResetPassword(email, password))
            }
        }
    }

    override fun updateWithState(state: LoginViewState) {
        // Written from the reset request alone on each state update, so it can replace the local
        // missing-fields message.
        view?.findViewById<TextView>(R.id.resetPasswordError)?.text = errorOf(state.asyncResetPassword)
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetResetPassword)
    }
}
