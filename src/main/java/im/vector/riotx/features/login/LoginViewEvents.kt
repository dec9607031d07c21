/*
 * One-off events that the login screens act on once: failures, navigation steps and registration
 * results, while lasting progress lives in LoginViewState. Some navigation events are posted by
 * fragments through LoginAction.PostViewEvent instead of by the view model itself.
 */
package im.vector.riotx.features.login

import im.vector.matrix.android.api.auth.registration.FlowResult
import im.vector.riotx.core.platform.VectorViewEvents

sealed class LoginViewEvents : VectorViewEvents {
    /**
     * Posted only when the login-flow lookup fails; other request failures are kept in state.
     */
    data class Failure(val throwable: Throwable) : LoginViewEvents()
    /**
     * Posted when the lookup returns OutdatedHomeserver; the lookup state goes back to
     * Uninitialized instead of Fail.
     */
    object OutdatedHomeserver : LoginViewEvents()

    // Navigation
    object OpenServerSelection : LoginViewEvents()
    object OnServerSelectionDone : LoginViewEvents()
    object OnLoginFlowRetrieved : LoginViewEvents()
    object OnSignModeSelected : LoginViewEvents()
    object OnForgetPasswordClicked : LoginViewEvents()
    object OnResetPasswordSendThreePidDone : LoginViewEvents()
    object OnResetPasswordMailConfirmationSuccess : LoginViewEvents()
    object OnResetPasswordMailConfirmationSuccessDone : LoginViewEvents()

    // Registration
    data class RegistrationFlowResult(val flowResult: FlowResult, val isRegistrationStarted: Boolean) : LoginViewEvents()
    data class OnSendEmailSuccess(val email: String) : LoginViewEvents()
    data class OnSendMsisdnSuccess(val msisdn: String) : LoginViewEvents()
}
