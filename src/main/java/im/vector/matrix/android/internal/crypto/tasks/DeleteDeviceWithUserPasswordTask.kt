/*
 * Repeats a device deletion with password auth: the request carries the session id from the
 * earlier auth challenge, the injected user id of this session and the given password.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.rest.DeleteDeviceParams
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Deletes a device of the user, proving who they are with their password in the auth session [Params.authSession]. */
internal interface DeleteDeviceWithUserPasswordTask : Task<DeleteDeviceWithUserPasswordTask.Params, Unit> {
    data class Params(
            val deviceId: String,
            val authSession: String?,
            val password: String
    )
}

internal class DefaultDeleteDeviceWithUserPasswordTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val userId: String,
        private val eventBus: EventBus
) : DeleteDeviceWithUserPasswordTask {

    override suspend fun execute(params: DeleteDeviceWithUserPasswordTask.Params) {
        return executeRequest(eventBus) {
            // The user in the auth block always comes from the injected userId, never from the
            // params. A null authSession is passed on as null.
            apiCall = cryptoApi.deleteDevice(params.deviceId, DeleteDeviceParams(
                    userPasswordAuth = UserPasswordAuth(session = params.authSession, user = userId, password = params.password)))
        }
    }
}
