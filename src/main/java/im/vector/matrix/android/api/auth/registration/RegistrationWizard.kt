package im.vector.matrix.android.api.auth.registration

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * Registers an account through the stages that the homeserver asks for. Each step answers either the stages
 * that are still missing, or the new session once the account exists.
 */
interface RegistrationWizard {

    fun getRegistrationFlow(callback: MatrixCallback<RegistrationResult>): Cancelable

    fun createAccount(userName: String,
                      password: String,
                      initialDeviceDisplayName: String?,
                      callback: MatrixCallback<RegistrationResult>): Cancelable

    fun acceptTerms(callback: MatrixCallback<RegistrationResult>): Cancelable

    /** The m.login.recaptcha stage, with the [response] that the captcha page gave. */
    fun performReCaptcha(response: String, callback: MatrixCallback<RegistrationResult>): Cancelable

    fun dummy(callback: MatrixCallback<RegistrationResult>): Cancelable

    /**
     * Asks the homeserver to send a validation code to the email address or phone number.
     */
    fun addThreePid(threePid: RegisterThreePid, callback: MatrixCallback<Unit>): Cancelable

    fun sendAgainThreePid(callback: MatrixCallback<Unit>): Cancelable

    /**
     * Sends back the code that the homeserver sent to the email address or phone number.
     */
    fun handleValidateThreePid(code: String, callback: MatrixCallback<RegistrationResult>): Cancelable

    /**
     * After [delayMillis], asks the homeserver whether the user has followed the link of the validation mail.
     * Until then it fails with the homeserver's M_UNAUTHORIZED error, and the caller may ask again.
     */
    fun checkIfEmailHasBeenValidated(delayMillis: Long, callback: MatrixCallback<RegistrationResult>): Cancelable

    /** The email address or phone number being validated, if any. */
    val currentThreePid: String?

    val isRegistrationStarted: Boolean
}
