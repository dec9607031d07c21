package im.vector.matrix.android.api.auth

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.LoginFlowResult
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.auth.data.WellknownResult
import im.vector.matrix.android.api.auth.login.LoginWizard
import im.vector.matrix.android.api.auth.registration.RegistrationWizard
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.util.Cancelable

/**
 * Signs a user in, or registers a new account, on a homeserver.
 * Start with [getLoginFlow], then go on with [getLoginWizard] or [getRegistrationWizard].
 */
interface AuthenticationService {

    /**
     * Asks the homeserver which ways of login it offers. It also chooses the homeserver for the wizards.
     */
    fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig, callback: MatrixCallback<LoginFlowResult>): Cancelable

    /**
     * The login wizard of the homeserver chosen by the last successful [getLoginFlow].
     */
    fun getLoginWizard(): LoginWizard

    /**
     * The registration wizard of the homeserver chosen by the last successful [getLoginFlow].
     */
    fun getRegistrationWizard(): RegistrationWizard

    /** True when a registration has begun and isn't over. */
    val isRegistrationStarted: Boolean

    /**
     * Forgets the login or registration in progress, keeping the chosen homeserver.
     */
    fun cancelPendingLoginOrRegistration()

    /**
     * Forgets the login or registration in progress and the chosen homeserver.
     */
    fun reset()

    /**
     * The last session that signed in, or null if there is none.
     */
    fun getLastAuthenticatedSession(): Session?

    /**
     * The session of these parameters, or null if it has signed out.
     */
    fun getSession(sessionParams: SessionParams): Session?

    /**
     * Stores a session from credentials that the client got by single sign-on.
     */
    fun createSessionFromSso(homeServerConnectionConfig: HomeServerConnectionConfig,
                             credentials: Credentials,
                             callback: MatrixCallback<Session>): Cancelable

    /**
     * Server discovery of a Matrix id: finds its homeserver from the .well-known file of its domain.
     */
    fun getWellKnownData(matrixId: String, callback: MatrixCallback<WellknownResult>): Cancelable

    /**
     * Signs a user in with a password, with no login flow asked first.
     */
    fun directAuthentication(homeServerConnectionConfig: HomeServerConnectionConfig,
                             matrixId: String,
                             password: String,
                             initialDeviceName: String,
                             callback: MatrixCallback<Session>): Cancelable
}
