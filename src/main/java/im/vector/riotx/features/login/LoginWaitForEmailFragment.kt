/*
 * Shows the address that registration mailed its link to and, while the screen is visible, has the
 * view model check whether the link has been followed. The address comes in as a parcelable
 * argument. Checking starts in onResume and stops in onPause, so it never runs while the screen is
 * hidden. Each state update shows whatever error the registration request holds.
 */
package im.vector.riotx.features.login

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import com.airbnb.mvrx.args
import im.vector.riotx.R
import javax.inject.Inject

/**
 * createFromParcel must read back exactly the one string that writeToParcel writes, and a null
 * read becomes an empty address.
 */
data class LoginWaitForEmailFragmentArgument(val email: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(email)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginWaitForEmailFragmentArgument> {
        override fun createFromParcel(source: Parcel) = LoginWaitForEmailFragmentArgument(source.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<LoginWaitForEmailFragmentArgument>(size)
    }
}

/**
 * Registration: waits while the user follows the link mailed to the address, asking the homeserver now and then.
 */
class LoginWaitForEmailFragment @Inject constructor() : AbstractLoginFragment() {

    private val params: LoginWaitForEmailFragmentArgument by args()

    override fun getLayoutResId() = R.layout.fragment_login_wait_for_email

    override fun onResume() {
        super.onResume()
        view?.findViewById<TextView>(R.id.loginWaitForEmailNotice)?.text = getString(R.string.login_wait_for_email_notice, params.email)
        loginViewModel.handle(LoginAction.CheckIfEmailHasBeenValidated(0))
    }

    override fun onPause() {
        loginViewModel.handle(LoginAction.StopEmailValidationCheck)
        super.onPause()
    }

    override fun updateWithState(state: LoginViewState) {
        view?.findViewById<TextView>(R.id.loginWaitForEmailError)?.text = errorOf(state.asyncRegistration)
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetLogin)
    }
}
