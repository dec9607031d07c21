/*
 * Drives account registration through user-interactive authentication with the homeserver. Each
 * public call starts a coroutine in the given scope and reports to its callback. Every register
 * request goes through performRegistrationRequest, which either builds a session from the returned
 * credentials or, on a flow error, saves the new auth session and returns the stages still to do.
 * The pending session data is the shared state: it is read from the store at construction, and
 * each change makes a new copy that is saved again. A register request that returns a session must
 * come first, because the stage and threepid calls throw without one.
 */
package im.vector.matrix.android.internal.auth.registration

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.LoginFlowTypes
import im.vector.matrix.android.api.auth.registration.RegisterThreePid
import im.vector.matrix.android.api.auth.registration.RegistrationResult
import im.vector.matrix.android.api.auth.registration.RegistrationWizard
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.auth.AuthAPI
import im.vector.matrix.android.internal.auth.PendingSessionStore
import im.vector.matrix.android.internal.auth.SessionCreator
import im.vector.matrix.android.internal.auth.db.PendingSessionData
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * This class execute the registration request and is responsible to keep the session of interactive authentication.
 */
internal class DefaultRegistrationWizard(
        authAPI: AuthAPI,
        private val sessionCreator: SessionCreator,
        private val pendingSessionStore: PendingSessionStore,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val coroutineScope: CoroutineScope
) : RegistrationWizard {

    /**
     * Throws at construction when the store holds nothing. Every change below is made by copy and
     * then saved, so this field and the store stay equal.
     */
    private var pendingSessionData: PendingSessionData = pendingSessionStore.getPendingSessionData() ?: error("Pending session data should exist here")

    /** User name, password and device name: sent again with each stage, as the spec asks. */
    private var accountParams = RegistrationParams()

    /**
     * Each task runs one HTTP call through the same AuthAPI and holds nothing else.
     */
    private val registerTask = DefaultRegisterTask(authAPI)
    private val registerAddThreePidTask = DefaultRegisterAddThreePidTask(authAPI)
    private val validateCodeTask = DefaultValidateCodeTask(authAPI)

    /**
     * Returns the email when it isn't empty, and the msisdn otherwise. sendThreePid stores an
     * empty string in the unused field, which is what this test relies on. Returns null when no
     * threepid is being validated.
     */
    override val currentThreePid: String?
        get() = pendingSessionData.currentThreePidData?.let { if (it.email.isNotEmpty()) it.email else it.msisdn }

    override val isRegistrationStarted: Boolean
        get() = pendingSessionData.isRegistrationStarted

    /**
     * Sends a body with no auth and no account details, so a flow error with the flows and a
     * session comes back as a FlowResponse, and that session is saved.
     */
    override fun getRegistrationFlow(callback: MatrixCallback<RegistrationResult>): Cancelable {
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            performRegistrationRequest(RegistrationParams())
        }
    }

    override fun createAccount(userName: String,
                               password: String,
                               initialDeviceDisplayName: String?,
                               callback: MatrixCallback<RegistrationResult>): Cancelable {
        // Kept so the later stages can copy these params and only swap in their own auth.
        accountParams = RegistrationParams(username = userName, password = password, initialDeviceDisplayName = initialDeviceDisplayName)
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            performRegistrationRequest(accountParams)
        }
    }

    override fun acceptTerms(callback: MatrixCallback<RegistrationResult>): Cancelable {
        return performStage(LoginFlowTypes.TERMS, callback)
    }

    override fun performReCaptcha(response: String, callback: MatrixCallback<RegistrationResult>): Cancelable {
        // Checked on the caller's thread, so a missing session throws from this call instead of
        // reaching the callback.
        val safeSession = pendingSessionData.currentSession ?: throw IllegalStateException("developer error, call createAccount() method first")
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            performRegistrationRequest(accountParams.copy(auth = AuthParams(type = LoginFlowTypes.RECAPTCHA, session = safeSession,
                    captchaResponse = response)))
        }
    }

    override fun dummy(callback: MatrixCallback<RegistrationResult>): Cancelable {
        return performStage(LoginFlowTypes.DUMMY, callback)
    }

    /**
     * Shared by the stages whose auth holds only a type and the session, such as terms and dummy.
     */
    private fun performStage(type: String, callback: MatrixCallback<RegistrationResult>): Cancelable {
        val safeSession = pendingSessionData.currentSession ?: throw IllegalStateException("developer error, call createAccount() method first")
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            performRegistrationRequest(accountParams.copy(auth = AuthParams(type = type, session = safeSession)))
        }
    }

    override fun addThreePid(threePid: RegisterThreePid, callback: MatrixCallback<Unit>): Cancelable {
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // The previous threepid is dropped and saved first. If sending then fails, no stale
            // threepid is left to validate or send again.
            pendingSessionData = pendingSessionData.copy(currentThreePidData = null).also { pendingSessionStore.savePendingSessionData(it) }
            sendThreePid(threePid)
        }
    }

    override fun sendAgainThreePid(callback: MatrixCallback<Unit>): Cancelable {
        // Rebuilt from the saved data: a non-empty email means an email threepid, otherwise an
        // msisdn with its country.
        val threePidData = pendingSessionData.currentThreePidData ?: throw IllegalStateException("developer error, call addThreePid() method first")
        val threePid = if (threePidData.email.isNotEmpty()) {
            RegisterThreePid.Email(threePidData.email)
        } else {
            RegisterThreePid.Msisdn(threePidData.msisdn, threePidData.country)
        }
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            sendThreePid(threePid)
        }
    }

    private suspend fun sendThreePid(threePid: RegisterThreePid) {
        val safeSession = pendingSessionData.currentSession ?: throw IllegalStateException("developer error, call createAccount() method first")
        // The counter is saved only after the homeserver accepts the request, so a failed call
        // doesn't use up a number. Starting from 0, the first request sends 1 and a resend sends
        // 2.
        val sendAttempt = pendingSessionData.sendAttempt + 1
        val response = registerAddThreePidTask.execute(RegisterAddThreePidTask.Params(threePid, pendingSessionData.clientSecret, sendAttempt))
        // This is the auth stage to send once the threepid is validated. It carries the client
        // secret and the sid just returned, which tie it to this validation.
        val auth = AuthParams(
                type = if (threePid is RegisterThreePid.Email) LoginFlowTypes.EMAIL_IDENTITY else LoginFlowTypes.MSISDN,
                session = safeSession,
                threePidCredentials = ThreePidCredentials(clientSecret = pendingSessionData.clientSecret, sid = response.sid))
        val threePidData = when (threePid) {
            is RegisterThreePid.Email  -> ThreePidData(threePid.email, "", "", response, RegistrationParams(auth = auth))
            is RegisterThreePid.Msisdn -> ThreePidData("", threePid.msisdn, threePid.countryCode, response, RegistrationParams(auth = auth))
        }
        pendingSessionData = pendingSessionData.copy(sendAttempt = sendAttempt, currentThreePidData = threePidData)
                .also { pendingSessionStore.savePendingSessionData(it) }
    }

    override fun handleValidateThreePid(code: String, callback: MatrixCallback<RegistrationResult>): Cancelable {
        val threePidData = pendingSessionData.currentThreePidData ?: throw IllegalStateException("developer error, call addThreePid() method first")
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // Without a submit url the code can't be sent, and the failure reaches the callback.
            val url = threePidData.addThreePidRegistrationResponse.submitUrl
                    ?: throw IllegalStateException("The homeserver gave no url to send the code to")
            val body = ValidationCodeBody(pendingSessionData.clientSecret, threePidData.addThreePidRegistrationResponse.sid, code)
            val result = validateCodeTask.execute(ValidateCodeTask.Params(url, body))
            // A parsed answer with success false becomes Failure.SuccessError, and no register
            // request is made.
            if (!result.success) {
                throw Failure.SuccessError
            }
            // The account params are sent again with the threepid auth that sendThreePid stored.
            performRegistrationRequest(accountParams.copy(auth = threePidData.registrationParams.auth))
        }
    }

    override fun checkIfEmailHasBeenValidated(delayMillis: Long, callback: MatrixCallback<RegistrationResult>): Cancelable {
        val threePidData = pendingSessionData.currentThreePidData ?: throw IllegalStateException("developer error, call addThreePid() method first")
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // Waits, then retries the stored threepid auth. While the email is not yet validated,
            // a flow error comes back as a FlowResponse, so the caller can call this again to
            // poll.
            delay(delayMillis)
            performRegistrationRequest(accountParams.copy(auth = threePidData.registrationParams.auth))
        }
    }

    /**
     * Only Failure.RegistrationFlowError is caught, since it is how remaining stages are reported.
     * Any other failure goes on to the callback and leaves the pending data unchanged.
     */
    private suspend fun performRegistrationRequest(registrationParams: RegistrationParams): RegistrationResult {
        val credentials = try {
            registerTask.execute(RegisterTask.Params(registrationParams))
        } catch (failure: Failure.RegistrationFlowError) {
            val flowResponse = failure.registrationFlowResponse
            // The session from the answer replaces the stored one. isRegistrationStarted turns
            // true once a request has carried a username, and it never turns back to false.
            pendingSessionData = pendingSessionData.copy(
                    currentSession = flowResponse.session,
                    isRegistrationStarted = pendingSessionData.isRegistrationStarted || registrationParams.username != null
            ).also { pendingSessionStore.savePendingSessionData(it) }
            return RegistrationResult.FlowResponse(flowResponse.toFlowResult())
        }

        // Credentials mean the account exists, so a session is built with the homeserver config
        // kept in the pending data.
        val session = sessionCreator.createSession(credentials, pendingSessionData.homeServerConnectionConfig)
        return RegistrationResult.Success(session)
    }
}
