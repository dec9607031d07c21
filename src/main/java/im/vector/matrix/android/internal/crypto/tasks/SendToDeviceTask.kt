/*
 * Sends one event type to many devices in a single request. The user-to-device-to-content map
 * becomes the body, sent under a transaction id from the params or a new random UUID.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.model.rest.SendToDeviceBody
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import javax.inject.Inject

internal interface SendToDeviceTask : Task<SendToDeviceTask.Params, Unit> {
    data class Params(
            // the type of event to send
            val eventType: String,
            // the content to send. Map from user_id to device_id to content dictionary.
            val contentMap: MXUsersDevicesMap<Any>,
            // the transactionId; a new one when null
            val transactionId: String? = null
    )
}

internal class DefaultSendToDeviceTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : SendToDeviceTask {

    override suspend fun execute(params: SendToDeviceTask.Params) {
        val sendToDeviceBody = SendToDeviceBody(messages = params.contentMap.map)
        return executeRequest {
            // With a null transactionId each call makes a new id, so repeating a call with null
            // sends under a different id each time.
            apiCall = cryptoApi.sendToDevice(params.eventType, params.transactionId ?: UUID.randomUUID().toString(), sendToDeviceBody)
        }
    }
}
