package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.rest.DeleteDeviceParams
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Deletes a device of the user. The server asks for user-interactive auth first: that comes as a
 * Failure.RegistrationFlowError, whose session [DeleteDeviceWithUserPasswordTask] goes on with.
 */
internal interface DeleteDeviceTask : Task<DeleteDeviceTask.Params, Unit> {
    data class Params(
            val deviceId: String
    )
}

internal class DefaultDeleteDeviceTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : DeleteDeviceTask {

    override suspend fun execute(params: DeleteDeviceTask.Params) {
        return executeRequest(eventBus) {
            apiCall = cryptoApi.deleteDevice(params.deviceId, DeleteDeviceParams())
        }
    }
}
