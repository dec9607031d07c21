package im.vector.riotx.features.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized

/**
 * Where the sign-in screens are: the homeserver chosen and its ways of login, sign-in or sign-up, and the requests
 * in flight or failed.
 */
data class LoginViewState(
        val asyncLoginAction: Async<Unit> = Uninitialized,
        val asyncHomeServerLoginFlowRequest: Async<Unit> = Uninitialized,
        val asyncResetPassword: Async<Unit> = Uninitialized,
        val asyncResetMailConfirmed: Async<Unit> = Uninitialized,
        val asyncRegistration: Async<Unit> = Uninitialized,
        val serverType: ServerType = ServerType.MatrixOrg,
        val signMode: SignMode = SignMode.Unknown,
        val resetPasswordEmail: String? = null,
        val homeServerUrl: String? = null,
        val loginMode: LoginMode = LoginMode.Unknown
) : MvRxState {

    fun isLoading() = asyncLoginAction is Loading ||
            asyncHomeServerLoginFlowRequest is Loading ||
            asyncResetPassword is Loading ||
            asyncResetMailConfirmed is Loading ||
            asyncRegistration is Loading ||
            // The session is being opened once signed in
            asyncLoginAction is Success

    fun isUserLogged() = asyncLoginAction is Success
}

enum class ServerType {
    MatrixOrg,
    Other
}

enum class SignMode {
    Unknown,
    SignUp,
    SignIn
}

/** How the chosen homeserver lets its users sign in. */
sealed class LoginMode {
    object Unknown : LoginMode()
    object Password : LoginMode()
    object Sso : LoginMode()
    /** None that the app knows: the homeserver's own fallback page signs in. */
    object Unsupported : LoginMode()
}
