/*
 * Uploads signatures made locally and turns any failures that the server lists in its answer into
 * an exception.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.rest.SignatureUploadResponse
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface UploadSignaturesTask : Task<UploadSignaturesTask.Params, Unit> {
    data class Params(
            /** By user id, then device id or public key: the signed object. */
            val signatures: Map<String, Map<String, Any>>
    )
}

internal class DefaultUploadSignaturesTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : UploadSignaturesTask {

    override suspend fun execute(params: UploadSignaturesTask.Params) {
        val response = executeRequest<SignatureUploadResponse> {
            apiCall = cryptoApi.uploadSignatures(params.signatures)
        }
        // A null or empty failures map counts as success. Otherwise a plain Throwable is thrown,
        // whose message is the failures map's text.
        if (!response.failures.isNullOrEmpty()) {
            throw Throwable(response.failures.toString())
        }
    }
}
