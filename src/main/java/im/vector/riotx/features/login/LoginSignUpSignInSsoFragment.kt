package im.vector.riotx.features.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import im.vector.riotx.R
import javax.inject.Inject

/**
 * A homeserver that signs in by single sign-on only: one button, for a new or a known account alike.
 */
class LoginSignUpSignInSsoFragment @Inject constructor() : LoginSignUpSignInSelectionFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.loginSignUpSignInSelectionSubmit).setText(R.string.login_signin_sso)
        view.findViewById<View>(R.id.loginSignInSignUpSelectionNotMe).visibility = View.GONE
    }

    override fun submit() {
        signIn()
    }
}
