/*
 * Performs password, token and email-based password-reset requests against one homeserver and
 * turns successful logins into sessions. The pending session data is read from the store when the
 * wizard is built, and the constructor throws if none is stored, so getLoginFlow must have
 * succeeded first. The in-memory copy is the one the methods read; every change is written back to
 * the store so a reset in progress is also kept in storage. Logins use the homeserver config from
 * that pending data, and each request runs in the given coroutine scope with its result or error
 * sent to the callback.
 */
package im.vector.matrix.android.internal.auth.login

import android.util.Patterns
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.LoginFlowTypes
import im.vector.matrix.android.api.auth.login.LoginWizard
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.auth.AuthAPI
import im.vector.matrix.android.internal.auth.PendingSessionStore
import im.vector.matrix.android.internal.auth.SessionCreator
import im.vector.matrix.android.internal.auth.data.PasswordLoginParams
import im.vector.matrix.android.internal.auth.data.ThreePidMedium
import im.vector.matrix.android.internal.auth.data.TokenLoginParams
import im.vector.matrix.android.internal.auth.db.PendingSessionData
import im.vector.matrix.android.internal.auth.registration.AddThreePidRegistrationParams
import im.vector.matrix.android.internal.auth.registration.AddThreePidRegistrationResponse
import im.vector.matrix.android.internal.auth.registration.AuthParams
import im.vector.matrix.android.internal.auth.registration.ThreePidCredentials
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

internal class DefaultLoginWizard(
        private val authAPI: AuthAPI,
        private val sessionCreator: SessionCreator,
        private val pendingSessionStore: PendingSessionStore,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val coroutineScope: CoroutineScope
) : LoginWizard {

    private var pendingSessionData: PendingSessionData = pendingSessionStore.getPendingSessionData() ?: error("Pending session data should exist here")

    override fun login(login: String,
                       password: String,
                       deviceName: String,
                       callback: MatrixCallback<Session>): Cancelable {
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // A login matching Android's email pattern is sent as a third-party email identifier,
            // anything else as a user id; the value itself is sent unchanged.
            val identifier = if (Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
                mapOf("type" to "m.id.thirdparty", "medium" to ThreePidMedium.EMAIL, "address" to login)
            } else {
                mapOf("type" to "m.id.user", "user" to login)
            }
            val credentials = executeRequest<Credentials> {
                // No device id is passed, only the display name for the new device.
                apiCall = authAPI.login(PasswordLoginParams(identifier, password, LoginFlowTypes.PASSWORD, deviceName, null))
            }
            // createSession deletes the stored pending data; this wizard's copy stays in memory.
            sessionCreator.createSession(credentials, pendingSessionData.homeServerConnectionConfig)
        }
    }

    override fun loginWithToken(loginToken: String, callback: MatrixCallback<Session>): Cancelable {
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val credentials = executeRequest<Credentials> {
                apiCall = authAPI.login(TokenLoginParams(token = loginToken))
            }
            sessionCreator.createSession(credentials, pendingSessionData.homeServerConnectionConfig)
        }
    }

    override fun resetPassword(email: String, newPassword: String, callback: MatrixCallback<Unit>): Cancelable {
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // Each request uses one more than the saved attempt with the same client secret: the
            // first call sends 1, a second call sends 2.
            val sendAttempt = pendingSessionData.sendAttempt + 1
            val response = executeRequest<AddThreePidRegistrationResponse> {
                apiCall = authAPI.resetPassword(AddThreePidRegistrationParams(pendingSessionData.clientSecret, sendAttempt, email = email))
            }
            // Saved only after the request succeeds, so a failed request leaves the attempt count
            // and any earlier reset data as they were; the new password is kept until the mail is
            // confirmed.
            pendingSessionData = pendingSessionData.copy(sendAttempt = sendAttempt, resetPasswordData = ResetPasswordData(newPassword, response))
                    .also { pendingSessionStore.savePendingSessionData(it) }
        }
    }

    override fun resetPasswordMailConfirmed(callback: MatrixCallback<Unit>): Cancelable {
        // Checked before launching, so a missing reset throws to the caller instead of reaching
        // the callback.
        val resetPasswordData = pendingSessionData.resetPasswordData
                ?: throw IllegalStateException("developer error, no reset password in progress")
        return coroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // The sid from the reset response and the same client secret identify the email
            // validation the user completed.
            val threePidCredentials = ThreePidCredentials(clientSecret = pendingSessionData.clientSecret,
                    sid = resetPasswordData.addThreePidRegistrationResponse.sid)
            val params = ResetPasswordMailConfirmed(AuthParams(type = LoginFlowTypes.EMAIL_IDENTITY, threePidCredentials = threePidCredentials),
                    resetPasswordData.newPassword)
            // If the request fails, the reset data stays, so confirmation can be retried; on
            // success it is cleared and a further call throws.
            executeRequest<Unit> {
                apiCall = authAPI.resetPasswordMailConfirmed(params)
            }
            // The password is changed
            pendingSessionData = pendingSessionData.copy(resetPasswordData = null)
                    .also { pendingSessionStore.savePendingSessionData(it) }
        }
    }
}
