/*
 * Renames one of this user's devices on the server by sending a body that holds only the new
 * display name.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.rest.UpdateDeviceInfoBody
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Renames a device of the user. */
internal interface SetDeviceNameTask : Task<SetDeviceNameTask.Params, Unit> {
    data class Params(
            val deviceId: String,
            val deviceName: String
    )
}

internal class DefaultSetDeviceNameTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : SetDeviceNameTask {

    override suspend fun execute(params: SetDeviceNameTask.Params) {
        return executeRequest(eventBus) {
            // The name is sent as given, with no special handling of an empty name, and a failed
            // request is thrown from execute.
            apiCall = cryptoApi.updateDeviceInfo(params.deviceId, UpdateDeviceInfoBody(displayName = params.deviceName))
        }
    }
}
