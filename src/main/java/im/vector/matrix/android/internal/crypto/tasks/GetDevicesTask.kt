/*
 * Fetches the list of this user's devices from the server; the Unit parameter carries nothing, and
 * the response is returned unchanged.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.rest.DevicesListResponse
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** The devices of the user, as the server lists them. */
internal interface GetDevicesTask : Task<Unit, DevicesListResponse>

internal class DefaultGetDevicesTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : GetDevicesTask {

    override suspend fun execute(params: Unit): DevicesListResponse {
        return executeRequest(eventBus) {
            // No local store is read or written; each call makes a new request.
            apiCall = cryptoApi.getDevices()
        }
    }
}
