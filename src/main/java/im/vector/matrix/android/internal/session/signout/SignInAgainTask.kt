/*
 * Signs the session's user in again with a password on the same device id. It then replaces the
 * stored credentials with those the homeserver returns. The user id and device id come from the
 * injected SessionParams.
 */
package im.vector.matrix.android.internal.session.signout

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.LoginFlowTypes
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.auth.data.PasswordLoginParams
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface SignInAgainTask : Task<SignInAgainTask.Params, Unit> {
    data class Params(
            val password: String
    )
}

internal class DefaultSignInAgainTask @Inject constructor(
        private val signOutAPI: SignOutAPI,
        private val sessionParams: SessionParams,
        private val sessionParamsStore: SessionParamsStore,
        private val eventBus: EventBus
) : SignInAgainTask {

    override suspend fun execute(params: SignInAgainTask.Params) {
        // The current credentials supply the user id for the identifier map and the device id that
        // is reused.
        val credentials = sessionParams.credentials
        val newCredentials = executeRequest<Credentials>(eventBus) {
            // The same device: the session keeps its data and its keys
            apiCall = signOutAPI.loginAgain(PasswordLoginParams(
                    mapOf("type" to "m.id.user", "user" to credentials.userId),
                    params.password,
                    LoginFlowTypes.PASSWORD,
                    null,
                    credentials.deviceId))
        }
        // Reached only when the login succeeds. A failure throws from executeRequest, and the
        // stored credentials stay as they were.
        sessionParamsStore.updateCredentials(newCredentials)
    }
}
