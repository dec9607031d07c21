/*
 * The last step of a password reset. Its one button posts
 * OnResetPasswordMailConfirmationSuccessDone to the view model's event stream, and leaving the
 * screen clears the reset state with ResetResetPassword.
 */
package im.vector.riotx.features.login

import android.os.Bundle
import android.view.View
import im.vector.riotx.R
import javax.inject.Inject

/**
 * The password is changed: back to sign in with it.
 */
class LoginResetPasswordSuccessFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_reset_password_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.resetPasswordSuccessSubmit).setOnClickListener {
            // No request is made here; the event only signals that the user is done.
            loginViewModel.handle(LoginAction.PostViewEvent(LoginViewEvents.OnResetPasswordMailConfirmationSuccessDone))
        }
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetResetPassword)
    }
}
