/*
 * Drives the soft-logout screen: it asks the homeserver how sign-in works, signs the same session
 * in again with a password, or clears the session's local data. Each request first sets its Async
 * field in SoftLogoutViewState to Loading, and its MatrixCallback later replaces it with Success
 * or Fail; the fragment redraws from those fields. The view model is built through the companion,
 * which takes the assisted factory and the session from SoftLogoutActivity. Clearing data also
 * posts one-shot view events, DataCleared or Failure, besides the state change.
 */
package im.vector.riotx.features.signout.soft

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.matrix.android.api.auth.data.LoginFlowResult
import im.vector.matrix.android.api.auth.data.LoginFlowTypes
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.features.login.LoginMode

/**
 * Soft logout: the homeserver ended the session's token but the session keeps its data. The user signs in again on
 * the same device, with the password ([Session.signInAgain]), or clears the session's data.
 */
class SoftLogoutViewModel @AssistedInject constructor(
        @Assisted initialState: SoftLogoutViewState,
        private val session: Session,
        private val activeSessionHolder: ActiveSessionHolder,
        private val authenticationService: AuthenticationService
) : VectorViewModel<SoftLogoutViewState, SoftLogoutAction, SoftLogoutViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: SoftLogoutViewState): SoftLogoutViewModel
    }

    companion object : MvRxViewModelFactory<SoftLogoutViewModel, SoftLogoutViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: SoftLogoutViewState): SoftLogoutViewModel? {
            // Both companion methods cast the context and its activity, so they work only when the
            // view model is scoped to a SoftLogoutActivity.
            return (viewModelContext as ActivityViewModelContext).activity<SoftLogoutActivity>().softLogoutViewModelFactory.create(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): SoftLogoutViewState? {
            return SoftLogoutViewState.of((viewModelContext as ActivityViewModelContext).activity<SoftLogoutActivity>().session)
        }
    }

    init {
        // The login flow is requested as soon as the view model exists, so the screen's first
        // states already show it as Loading.
        getSupportedLoginFlow()
    }

    private fun getSupportedLoginFlow() {
        setState { copy(asyncHomeServerLoginFlowRequest = Loading()) }
        authenticationService.getLoginFlow(session.sessionParams.homeServerConnectionConfig, object : MatrixCallback<LoginFlowResult> {
            override fun onSuccess(data: LoginFlowResult) {
                // The order of the checks decides the mode: a homeserver offering both password
                // and SSO gets Password, and one with only SSO gets Sso. A result that is not
                // LoginFlowResult.Success, or that lists neither, gives Unsupported. A request
                // error goes to onFailure instead.
                val loginMode = when {
                    data !is LoginFlowResult.Success                    -> LoginMode.Unsupported
                    LoginFlowTypes.PASSWORD in data.supportedLoginTypes -> LoginMode.Password
                    LoginFlowTypes.SSO in data.supportedLoginTypes      -> LoginMode.Sso
                    else                                                -> LoginMode.Unsupported
                }
                setState { copy(asyncHomeServerLoginFlowRequest = Success(loginMode)) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(asyncHomeServerLoginFlowRequest = Fail(failure)) }
            }
        })
    }

    override fun handle(action: SoftLogoutAction) {
        when (action) {
            // Retry runs the whole request again, starting from Loading, whatever the previous
            // result was.
            SoftLogoutAction.RetryLoginFlow     -> getSupportedLoginFlow()
            is SoftLogoutAction.PasswordChanged -> setState {
                // A new password: the last one's error goes
                copy(enteredPassword = action.password, asyncLoginAction = if (asyncLoginAction is Fail) Uninitialized else asyncLoginAction)
            }
            SoftLogoutAction.TogglePassword     -> setState { copy(passwordShown = !passwordShown) }
            is SoftLogoutAction.SignInAgain     -> handleSignInAgain(action.password)
            SoftLogoutAction.ClearData          -> handleClearData()
        }
    }

    private fun handleSignInAgain(password: String) {
        // The password is hidden again as the request starts.
        setState { copy(asyncLoginAction = Loading(), passwordShown = false) }
        session.signInAgain(password, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // Same session, same device, a new token: it syncs again
                activeSessionHolder.setActiveSession(session)
                session.startSync(true)
                setState { copy(asyncLoginAction = Success(Unit)) }
            }

            override fun onFailure(failure: Throwable) {
                // The error stays in asyncLoginAction until the next password edit resets it to
                // Uninitialized.
                setState { copy(asyncLoginAction = Fail(failure)) }
            }
        })
    }

    private fun handleClearData() {
        setState { copy(asyncClearData = Loading()) }
        // The homeserver already ended the token: only the data on the device goes
        session.signOut(false, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // The active session is cleared before the Success state and the DataCleared event
                // are sent.
                activeSessionHolder.clearActiveSession()
                setState { copy(asyncClearData = Success(Unit)) }
                _viewEvents.post(SoftLogoutViewEvents.DataCleared)
            }

            override fun onFailure(failure: Throwable) {
                // A failure is kept in the state and also posted once as an event.
                setState { copy(asyncClearData = Fail(failure)) }
                _viewEvents.post(SoftLogoutViewEvents.Failure(failure))
            }
        })
    }
}
