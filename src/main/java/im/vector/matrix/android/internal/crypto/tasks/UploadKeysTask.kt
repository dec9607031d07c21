package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.rest.KeysUploadBody
import im.vector.matrix.android.internal.crypto.model.rest.KeysUploadResponse
import im.vector.matrix.android.internal.crypto.model.rest.RestDeviceInfo
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface UploadKeysTask : Task<UploadKeysTask.Params, KeysUploadResponse> {
    data class Params(
            // the device keys to send.
            val deviceKeys: RestDeviceInfo?,
            // the one-time keys to send.
            val oneTimeKeys: JsonDict?,
            // the explicit device_id to use for upload (default is to use the same as that used during auth).
            val deviceId: String
    )
}

internal class DefaultUploadKeysTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : UploadKeysTask {

    override suspend fun execute(params: UploadKeysTask.Params): KeysUploadResponse {
        val body = KeysUploadBody(deviceKeys = params.deviceKeys, oneTimeKeys = params.oneTimeKeys)
        return executeRequest {
            apiCall = cryptoApi.uploadKeys(body)
        }
    }
}
