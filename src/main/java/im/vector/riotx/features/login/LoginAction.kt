/*
 * Lists every request that the sign-in screens send to the login view model, as one sealed
 * hierarchy so that a when over it can be checked for every case. The two nested sealed classes
 * group the registration stages and the going-back steps, so one is check can match a whole group.
 */
package im.vector.riotx.features.login

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.registration.RegisterThreePid
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class LoginAction : VectorViewModelAction {
    data class UpdateServerType(val serverType: ServerType) : LoginAction()
    data class UpdateHomeServer(val homeServerUrl: String) : LoginAction()
    data class UpdateSignMode(val signMode: SignMode) : LoginAction()
    data class LoginWithToken(val loginToken: String) : LoginAction()
    data class WebLoginSuccess(val credentials: Credentials) : LoginAction()
    data class ResetPassword(val email: String, val newPassword: String) : LoginAction()
    /**
     * Steps that carry no data are objects, while the data classes carry what the view model needs
     * for that step.
     */
    object ResetPasswordMailConfirmed : LoginAction()

    /** Signs in, or creates the account, following the sign mode. */
    data class LoginOrRegister(val username: String, val password: String, val initialDeviceName: String) : LoginAction()

    // Registration stages
    sealed class RegisterAction : LoginAction()
    /**
     * These are declared in LoginAction, not inside RegisterAction. Their names are
     * LoginAction.AddThreePid and so on, and only their supertype groups them.
     */
    data class AddThreePid(val threePid: RegisterThreePid) : RegisterAction()
    object SendAgainThreePid : RegisterAction()
    data class ValidateThreePid(val code: String) : RegisterAction()
    data class CheckIfEmailHasBeenValidated(val delayMillis: Long) : RegisterAction()
    object StopEmailValidationCheck : RegisterAction()
    object AcceptTerms : RegisterAction()
    object RegisterDummy : RegisterAction()
    data class CaptchaDone(val captchaResponse: String) : RegisterAction()

    // Going back
    sealed class ResetAction : LoginAction()
    /**
     * The same holds here: the name is LoginAction.ResetLogin, with ResetAction as the shared
     * supertype.
     */
    object ResetHomeServerUrl : ResetAction()
    object ResetSignMode : ResetAction()
    object ResetLogin : ResetAction()
    object ResetResetPassword : ResetAction()

    /** A screen's request to the activity, such as where to go next. */
    data class PostViewEvent(val viewEvent: LoginViewEvents) : LoginAction()
}
