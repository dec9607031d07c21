/*
 * The sign-in screens send actions to handle, which routes each one to a handler. A handler starts
 * one request on the authentication service or one of its wizards, keeps the returned Cancelable
 * in currentTask and reports progress as Loading, Success or Fail fields of LoginViewState.
 * Results that screens act on once go out as view events. Email validation is polled through a
 * main-thread handler. Any session that login or registration returns goes through
 * onSessionCreated.
 */
package im.vector.riotx.features.login

import android.content.Context
import android.os.Handler
import android.os.Looper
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
import im.vector.matrix.android.api.auth.registration.RegisterThreePid
import im.vector.matrix.android.api.auth.registration.RegistrationResult
import im.vector.matrix.android.api.auth.registration.RegistrationWizard
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.util.Cancelable
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.extensions.configureAndStart
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.notifications.PushRuleTriggerListener
import im.vector.riotx.features.session.SessionListener

/**
 * The sign-in screens' view model: chooses the homeserver, signs in with a password, a token or the fallback page,
 * registers through the homeserver's stages and resets a password by email, through the library's
 * [AuthenticationService] and its wizards. A session that it gets becomes the app's active session.
 */
class LoginViewModel @AssistedInject constructor(
        @Assisted initialState: LoginViewState,
        private val applicationContext: Context,
        private val authenticationService: AuthenticationService,
        private val activeSessionHolder: ActiveSessionHolder,
        private val pushRuleTriggerListener: PushRuleTriggerListener,
        private val homeServerConnectionConfigFactory: HomeServerConnectionConfigFactory,
        private val sessionListener: SessionListener,
        private val reAuthHelper: ReAuthHelper,
        private val stringProvider: StringProvider
) : VectorViewModel<LoginViewState, LoginAction, LoginViewEvents>(initialState) {

    /**
     * Assisted injection: only the initial state is given to create; the other constructor
     * arguments come from the injection graph.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: LoginViewState): LoginViewModel
    }

    /**
     * MvRx builds the view model here. The context must be an activity context whose activity is a
     * LoginActivity, or the cast or the lookup fails; the factory injected into that activity does
     * the work.
     */
    companion object : MvRxViewModelFactory<LoginViewModel, LoginViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: LoginViewState): LoginViewModel? {
            return (viewModelContext as ActivityViewModelContext).activity<LoginActivity>().loginViewModelFactory.create(state)
        }
    }

    /**
     * Read from the service on each access instead of being held.
     */
    private val registrationWizard: RegistrationWizard
        get() = authenticationService.getRegistrationWizard()

    /**
     * Only one request reference is kept. handleUpdateHomeServer, the reset actions,
     * StopEmailValidationCheck and onCleared cancel it; other handlers replace it.
     */
    private var currentTask: Cancelable? = null
    /**
     * Bound to the main looper, so the email check runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Retries pass a delay of 0 to the wizard, because the EMAIL_CHECK_PERIOD wait has already
     * passed in the handler.
     */
    private val emailValidationCheck = Runnable { handleCheckIfEmailHasBeenValidated(0) }

    /**
     * RegisterAction and ResetAction subtypes go to their own dispatchers. PostViewEvent forwards
     * a fragment's event unchanged to the stream, so a screen can trigger navigation without a
     * request.
     */
    override fun handle(action: LoginAction) {
        when (action) {
            is LoginAction.UpdateServerType   -> setState { copy(serverType = action.serverType) }
            is LoginAction.UpdateHomeServer   -> handleUpdateHomeServer(action)
            is LoginAction.UpdateSignMode     -> handleUpdateSignMode(action)
            is LoginAction.LoginOrRegister    -> handleLoginOrRegister(action)
            is LoginAction.LoginWithToken     -> handleLoginWithToken(action)
            is LoginAction.WebLoginSuccess    -> handleWebLoginSuccess(action)
            is LoginAction.ResetPassword      -> handleResetPassword(action)
            LoginAction.ResetPasswordMailConfirmed -> handleResetPasswordMailConfirmed()
            is LoginAction.RegisterAction     -> handleRegisterAction(action)
            is LoginAction.ResetAction        -> handleResetAction(action)
            is LoginAction.PostViewEvent      -> _viewEvents.post(action.viewEvent)
        }
    }

    private fun handleUpdateHomeServer(action: LoginAction.UpdateHomeServer) {
        // A null config stores the invalid-server message as Fail and returns before cancelling,
        // so any previous task is left as it was.
        val config = homeServerConnectionConfigFactory.create(action.homeServerUrl)
        if (config == null) {
            // Not an http(s) url
            setState { copy(asyncHomeServerLoginFlowRequest = Fail(Throwable(stringProvider.getString(R.string.login_error_invalid_home_server)))) }
            return
        }
        // The previous request is cancelled before the new lookup replaces it in currentTask.
        currentTask?.cancel()
        setState { copy(asyncHomeServerLoginFlowRequest = Loading()) }
        currentTask = authenticationService.getLoginFlow(config, object : MatrixCallback<LoginFlowResult> {
            override fun onFailure(failure: Throwable) {
                // A failure is both posted once as an event and stored as Fail.
                _viewEvents.post(LoginViewEvents.Failure(failure))
                setState { copy(asyncHomeServerLoginFlowRequest = Fail(failure)) }
            }

            override fun onSuccess(data: LoginFlowResult) {
                when (data) {
                    is LoginFlowResult.Success            -> {
                        // Password wins over SSO when both are offered: [SSO, PASSWORD] gives
                        // Password, SSO alone gives Sso, and neither gives Unsupported.
                        val loginMode = when {
                            LoginFlowTypes.PASSWORD in data.supportedLoginTypes -> LoginMode.Password
                            LoginFlowTypes.SSO in data.supportedLoginTypes      -> LoginMode.Sso
                            else                                                -> LoginMode.Unsupported
                        }
                        setState {
                            // The url stored is the one in the result, not the one typed.
                            copy(asyncHomeServerLoginFlowRequest = Success(Unit),
                                    homeServerUrl = data.homeServerUrl,
                                    loginMode = loginMode)
                        }
                        _viewEvents.post(LoginViewEvents.OnLoginFlowRetrieved)
                    }
                    LoginFlowResult.OutdatedHomeserver -> {
                        // Reported only through the OutdatedHomeserver event, with no Fail stored.
                        setState { copy(asyncHomeServerLoginFlowRequest = Uninitialized) }
                        _viewEvents.post(LoginViewEvents.OutdatedHomeserver)
                    }
                }
            }
        })
    }

    private fun handleUpdateSignMode(action: LoginAction.UpdateSignMode) {
        // The mode is always stored. SignUp also fetches the registration stages, SignIn only
        // posts OnSignModeSelected, and Unknown does nothing more.
        setState { copy(signMode = action.signMode) }
        when (action.signMode) {
            SignMode.SignUp  -> startRegistrationFlow()
            SignMode.SignIn  -> _viewEvents.post(LoginViewEvents.OnSignModeSelected)
            SignMode.Unknown -> Unit
        }
    }

    private fun startRegistrationFlow() {
        setState { copy(asyncRegistration = Loading()) }
        // The answer arrives in registrationCallback, which turns a FlowResponse into a
        // RegistrationFlowResult event.
        currentTask = registrationWizard.getRegistrationFlow(registrationCallback)
    }

    /**
     * Sign-up creates the account through the registration wizard; any other mode, Unknown
     * included, signs in with the login wizard. Each path sets Loading on the field that its
     * callback's failure later sets.
     */
    private fun handleLoginOrRegister(action: LoginAction.LoginOrRegister) = withState { state ->
        when (state.signMode) {
            SignMode.SignUp -> {
                setState { copy(asyncRegistration = Loading()) }
                currentTask = registrationWizard.createAccount(action.username, action.password, action.initialDeviceName, registrationCallback)
            }
            else            -> {
                setState { copy(asyncLoginAction = Loading()) }
                // Only this sign-in passes a hook, so the password reaches reAuthHelper just after
                // a successful login and before onSessionCreated.
                currentTask = authenticationService.getLoginWizard().login(action.username, action.password, action.initialDeviceName,
                        loginCallback { reAuthHelper.rememberAuth(action.password) })
            }
        }
    }

    private fun handleLoginWithToken(action: LoginAction.LoginWithToken) {
        setState { copy(asyncLoginAction = Loading()) }
        // Same callback as the password sign-in but without a hook, so no password is remembered.
        currentTask = authenticationService.getLoginWizard().loginWithToken(action.loginToken, loginCallback())
    }

    /**
     * The config comes from the homeserver url in state. If the url is null or rejected, the
     * method returns before setting Loading and state stays as it was; otherwise the SSO
     * credentials become a session.
     */
    private fun handleWebLoginSuccess(action: LoginAction.WebLoginSuccess) = withState { state ->
        val config = homeServerConnectionConfigFactory.create(state.homeServerUrl) ?: return@withState
        setState { copy(asyncLoginAction = Loading()) }
        currentTask = authenticationService.createSessionFromSso(config, action.credentials, loginCallback())
    }

    /**
     * Shared by the password, token and SSO sign-ins. Success runs the optional hook and then
     * onSessionCreated; failure sets only asyncLoginAction.
     */
    private fun loginCallback(onSignedIn: () -> Unit = {}) = object : MatrixCallback<Session> {
        override fun onSuccess(data: Session) {
            onSignedIn()
            onSessionCreated(data)
        }

        override fun onFailure(failure: Throwable) {
            setState { copy(asyncLoginAction = Fail(failure)) }
        }
    }

    private fun handleResetPassword(action: LoginAction.ResetPassword) {
        // Clears any earlier confirmation result, so the confirmation screen can't show an old
        // success or error.
        setState { copy(asyncResetPassword = Loading(), asyncResetMailConfirmed = Uninitialized) }
        currentTask = authenticationService.getLoginWizard().resetPassword(action.email, action.newPassword, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // The email is stored only on success; the confirmation screen puts it in its
                // notice.
                setState { copy(asyncResetPassword = Success(data), resetPasswordEmail = action.email) }
                _viewEvents.post(LoginViewEvents.OnResetPasswordSendThreePidDone)
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(asyncResetPassword = Fail(failure)) }
            }
        })
    }

    private fun handleResetPasswordMailConfirmed() {
        setState { copy(asyncResetMailConfirmed = Loading()) }
        currentTask = authenticationService.getLoginWizard().resetPasswordMailConfirmed(object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // A successful confirmation clears the stored reset address.
                setState { copy(asyncResetMailConfirmed = Success(data), resetPasswordEmail = null) }
                _viewEvents.post(LoginViewEvents.OnResetPasswordMailConfirmationSuccess)
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(asyncResetMailConfirmed = Fail(failure)) }
            }
        })
    }

    private fun handleRegisterAction(action: LoginAction.RegisterAction) {
        when (action) {
            is LoginAction.AddThreePid                  -> handleAddThreePid(action.threePid)
            // Resending passes no three-pid, so on success the callback only clears Loading and
            // posts no event.
            LoginAction.SendAgainThreePid               -> {
                setState { copy(asyncRegistration = Loading()) }
                currentTask = registrationWizard.sendAgainThreePid(threePidCallback(null))
            }
            is LoginAction.ValidateThreePid             -> {
                setState { copy(asyncRegistration = Loading()) }
                // The answer goes to registrationCallback, which either sets up a session or posts
                // the next stages.
                currentTask = registrationWizard.handleValidateThreePid(action.code, registrationCallback)
            }
            is LoginAction.CheckIfEmailHasBeenValidated -> handleCheckIfEmailHasBeenValidated(action.delayMillis)
            LoginAction.StopEmailValidationCheck        -> {
                // Stops both the scheduled retry and the request in flight; state is left
                // untouched.
                handler.removeCallbacks(emailValidationCheck)
                currentTask?.cancel()
            }
            LoginAction.AcceptTerms                     -> {
                setState { copy(asyncRegistration = Loading()) }
                currentTask = registrationWizard.acceptTerms(registrationCallback)
            }
            is LoginAction.CaptchaDone                  -> {
                setState { copy(asyncRegistration = Loading()) }
                currentTask = registrationWizard.performReCaptcha(action.captchaResponse, registrationCallback)
            }
            LoginAction.RegisterDummy                   -> {
                setState { copy(asyncRegistration = Loading()) }
                currentTask = registrationWizard.dummy(registrationCallback)
            }
        }
    }

    private fun handleAddThreePid(threePid: RegisterThreePid) {
        setState { copy(asyncRegistration = Loading()) }
        // Uses its own callback: on success the three-pid chooses the event, which carries the
        // email or phone number on.
        currentTask = registrationWizard.addThreePid(threePid, threePidCallback(threePid))
    }

    /**
     * Success sets asyncRegistration back to Uninitialized, not Success. An Email posts
     * OnSendEmailSuccess, an Msisdn posts OnSendMsisdnSuccess, and null posts nothing.
     */
    private fun threePidCallback(threePid: RegisterThreePid?) = object : MatrixCallback<Unit> {
        override fun onSuccess(data: Unit) {
            setState { copy(asyncRegistration = Uninitialized) }
            when (threePid) {
                is RegisterThreePid.Email  -> _viewEvents.post(LoginViewEvents.OnSendEmailSuccess(threePid.email))
                is RegisterThreePid.Msisdn -> _viewEvents.post(LoginViewEvents.OnSendMsisdnSuccess(threePid.msisdn))
                null                       -> Unit
            }
        }

        override fun onFailure(failure: Throwable) {
            setState { copy(asyncRegistration = Fail(failure)) }
        }
    }

    /** Asks whether the user followed the mail's link; until then asks again every [EMAIL_CHECK_PERIOD] ms. */
    private fun handleCheckIfEmailHasBeenValidated(delayMillis: Long) {
        // Removing a pending retry first keeps at most one check scheduled. Unlike the other
        // registration calls, this one sets no Loading state.
        handler.removeCallbacks(emailValidationCheck)
        currentTask = registrationWizard.checkIfEmailHasBeenValidated(delayMillis, object : MatrixCallback<RegistrationResult> {
            override fun onSuccess(data: RegistrationResult) = registrationCallback.onSuccess(data)

            override fun onFailure(failure: Throwable) {
                // Only a ServerError with HTTP code 401 schedules another check. That check runs
                // 10 000 ms later and calls this method again with delay 0, so checks repeat every
                // 10 s. Anything else, other server codes included, ends in registrationCallback's
                // failure.
                if (failure is Failure.ServerError && failure.httpCode == 401) {
                    // Not validated yet
                    handler.postDelayed(emailValidationCheck, EMAIL_CHECK_PERIOD)
                } else {
                    registrationCallback.onFailure(failure)
                }
            }
        })
    }

    /**
     * Shared end of every registration step. A Success carries a session that is set up like a
     * login's. A FlowResponse clears Loading and posts the flow together with
     * isRegistrationStarted, read from the wizard at that moment.
     */
    private val registrationCallback = object : MatrixCallback<RegistrationResult> {
        override fun onSuccess(data: RegistrationResult) {
            when (data) {
                is RegistrationResult.Success      -> onSessionCreated(data.session)
                is RegistrationResult.FlowResponse -> {
                    setState { copy(asyncRegistration = Uninitialized) }
                    _viewEvents.post(LoginViewEvents.RegistrationFlowResult(data.flowResult, registrationWizard.isRegistrationStarted))
                }
            }
        }

        override fun onFailure(failure: Throwable) {
            setState { copy(asyncRegistration = Fail(failure)) }
        }
    }

    /**
     * Every reset first cancels and drops the current task and any scheduled email check, then
     * clears its own part of state. ResetHomeServerUrl clears the most. ResetSignMode keeps the
     * server. ResetLogin also keeps the sign mode. ResetResetPassword touches only the
     * password-reset fields and calls no service.
     */
    private fun handleResetAction(action: LoginAction.ResetAction) {
        currentTask?.cancel()
        currentTask = null
        handler.removeCallbacks(emailValidationCheck)
        when (action) {
            LoginAction.ResetHomeServerUrl -> {
                authenticationService.reset()
                setState {
                    copy(asyncHomeServerLoginFlowRequest = Uninitialized, homeServerUrl = null, loginMode = LoginMode.Unknown,
                            signMode = SignMode.Unknown, asyncLoginAction = Uninitialized, asyncRegistration = Uninitialized)
                }
            }
            LoginAction.ResetSignMode      -> {
                // This case and ResetLogin also tell the service to cancel any pending login or
                // registration.
                authenticationService.cancelPendingLoginOrRegistration()
                setState { copy(signMode = SignMode.Unknown, asyncLoginAction = Uninitialized, asyncRegistration = Uninitialized) }
            }
            LoginAction.ResetLogin         -> {
                authenticationService.cancelPendingLoginOrRegistration()
                setState { copy(asyncLoginAction = Uninitialized, asyncRegistration = Uninitialized) }
            }
            LoginAction.ResetResetPassword -> setState {
                copy(asyncResetPassword = Uninitialized, asyncResetMailConfirmed = Uninitialized, resetPasswordEmail = null)
            }
        }
    }

    /** The session becomes the app's active one, opened and syncing. */
    private fun onSessionCreated(session: Session) {
        activeSessionHolder.setActiveSession(session)
        session.configureAndStart(pushRuleTriggerListener, sessionListener)
        // asyncLoginAction becomes Success whether the session came from a login or a
        // registration, and asyncRegistration returns to Uninitialized.
        setState { copy(asyncLoginAction = Success(Unit), asyncRegistration = Uninitialized) }
    }

    /** The name of this device in the user's list of sessions. */
    fun defaultDeviceName(): String = applicationContext.getString(R.string.login_default_session_public_name)

    override fun onCleared() {
        // The queued runnable and the open request are stopped before the view model is cleared.
        handler.removeCallbacks(emailValidationCheck)
        currentTask?.cancel()
        super.onCleared()
    }
}

/**
 * The wait between email validation checks: 10 000 ms, which is 10 seconds.
 */
private const val EMAIL_CHECK_PERIOD = 10_000L
