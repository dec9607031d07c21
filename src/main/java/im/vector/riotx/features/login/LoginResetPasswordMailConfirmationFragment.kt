/*
 * The second step of a password reset. It shows the email address stored by the first step. Once
 * the user says the mailed link was followed, it sends ResetPasswordMailConfirmed and shows that
 * request's error.
 */
package im.vector.riotx.features.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import im.vector.riotx.R
import javax.inject.Inject

/**
 * Waits for the user to follow the link that the homeserver mailed, then changes the password.
 */
class LoginResetPasswordMailConfirmationFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_reset_password_mail_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.resetPasswordMailConfirmationSubmit).setOnClickListener {
            loginViewModel.handle(LoginAction.ResetPasswordMailConfirmed)
        }
    }

    override fun updateWithState(state: LoginViewState) {
        val view = view ?: return
        // resetPasswordEmail is set only when the reset request succeeds and is cleared once
        // confirmation succeeds; a null shows as empty text.
        view.findViewById<TextView>(R.id.resetPasswordMailConfirmationNotice).text =
                getString(R.string.login_reset_password_mail_confirmation_notice, state.resetPasswordEmail.orEmpty())
        view.findViewById<TextView>(R.id.resetPasswordMailConfirmationError).text = errorOf(state.asyncResetMailConfirmed)
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetResetPassword)
    }
}
