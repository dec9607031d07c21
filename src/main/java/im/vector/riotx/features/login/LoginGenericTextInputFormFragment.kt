/*
 * One form serves three registration steps, chosen by the fragment argument: giving an email
 * address, giving a phone number, or typing the code sent to that number. The mode sets the title,
 * the keyboard type and the second button. Submit turns the trimmed text into AddThreePid or
 * ValidateThreePid. The second button either asks for the code again or skips an optional stage
 * with RegisterDummy. The error shown is always that of the registration request.
 */
package im.vector.riotx.features.login

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.airbnb.mvrx.args
import im.vector.matrix.android.api.auth.registration.RegisterThreePid
import im.vector.riotx.R
import javax.inject.Inject

enum class TextInputFormFragmentMode {
    SetEmail,
    SetMsisdn,
    ConfirmMsisdn
}

/** [extra]: the phone number that a code was sent to, in [TextInputFormFragmentMode.ConfirmMsisdn]. */
data class LoginGenericTextInputFormFragmentArgument(
        val mode: TextInputFormFragmentMode,
        val mandatory: Boolean,
        val extra: String = ""
) : Parcelable {
    /**
     * Written as the mode name, then mandatory as 1 or 0, then extra; createFromParcel reads them
     * back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mode.name)
        dest.writeInt(if (mandatory) 1 else 0)
        dest.writeString(extra)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginGenericTextInputFormFragmentArgument> {
        /**
         * valueOf throws on a name that isn't a mode, and !! throws on a null mode string; a null
         * extra becomes empty.
         */
        override fun createFromParcel(source: Parcel) = LoginGenericTextInputFormFragmentArgument(
                TextInputFormFragmentMode.valueOf(source.readString()!!), source.readInt() == 1, source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<LoginGenericTextInputFormFragmentArgument>(size)
    }
}

/**
 * Registration: one text to give, an email address, a phone number or the code sent to the phone. An optional
 * stage may be skipped.
 */
class LoginGenericTextInputFormFragment @Inject constructor() : AbstractLoginFragment() {

    private val params: LoginGenericTextInputFormFragmentArgument by args()

    override fun getLayoutResId() = R.layout.fragment_login_generic_text_input_form

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.loginGenericTextInputFormTitle)
        val input = view.findViewById<EditText>(R.id.loginGenericTextInputFormTextInput)
        val other = view.findViewById<Button>(R.id.loginGenericTextInputFormOtherButton)
        when (params.mode) {
            TextInputFormFragmentMode.SetEmail      -> {
                title.setText(R.string.login_set_email_title)
                input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            TextInputFormFragmentMode.SetMsisdn     -> {
                title.setText(R.string.login_set_msisdn_title)
                input.inputType = InputType.TYPE_CLASS_PHONE
            }
            TextInputFormFragmentMode.ConfirmMsisdn -> {
                title.text = getString(R.string.login_msisdn_confirm_title, params.extra)
                input.inputType = InputType.TYPE_CLASS_NUMBER
                other.setText(R.string.login_msisdn_confirm_send_again)
            }
        }
        // In ConfirmMsisdn the second button shows even for a mandatory stage, because there it
        // resends the code. In the other modes it shows only for an optional stage, as a skip.
        // Example: SetEmail with mandatory true hides it.
        other.visibility = if (params.mode == TextInputFormFragmentMode.ConfirmMsisdn || !params.mandatory) View.VISIBLE else View.GONE
        other.setOnClickListener {
            if (params.mode == TextInputFormFragmentMode.ConfirmMsisdn) {
                loginViewModel.handle(LoginAction.SendAgainThreePid)
            } else {
                // Skips the optional stage
                loginViewModel.handle(LoginAction.RegisterDummy)
            }
        }
        view.findViewById<View>(R.id.loginGenericTextInputFormSubmit).setOnClickListener {
            val text = input.text.toString().trim()
            // Blank input is ignored without any message.
            if (text.isEmpty()) return@setOnClickListener
            // Each mode maps to one action: both Set modes add a three-pid to the registration,
            // and ConfirmMsisdn sends the typed code for validation.
            loginViewModel.handle(when (params.mode) {
                TextInputFormFragmentMode.SetEmail      -> LoginAction.AddThreePid(RegisterThreePid.Email(text))
                TextInputFormFragmentMode.SetMsisdn     -> LoginAction.AddThreePid(RegisterThreePid.Msisdn(text, ""))
                TextInputFormFragmentMode.ConfirmMsisdn -> LoginAction.ValidateThreePid(text)
            })
        }
    }

    override fun updateWithState(state: LoginViewState) {
        // Only registration errors appear, because every action this form sends sets
        // asyncRegistration.
        view?.findViewById<TextView>(R.id.loginGenericTextInputFormError)?.text = errorOf(state.asyncRegistration)
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetLogin)
    }
}
