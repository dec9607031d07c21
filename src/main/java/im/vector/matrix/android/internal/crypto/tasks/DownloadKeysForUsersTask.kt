/*
 * Queries the device keys of a list of users in one request, optionally from a sync token, and
 * returns the server's answer unchanged.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.rest.KeysQueryBody
import im.vector.matrix.android.internal.crypto.model.rest.KeysQueryResponse
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface DownloadKeysForUsersTask : Task<DownloadKeysForUsersTask.Params, KeysQueryResponse> {
    data class Params(
            // the list of users to get keys for.
            val userIds: List<String>?,
            // the up-to token
            val token: String?
    )
}

internal class DefaultDownloadKeysForUsers @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : DownloadKeysForUsersTask {

    override suspend fun execute(params: DownloadKeysForUsersTask.Params): KeysQueryResponse {
        // An empty device list asks for every device of the user
        val body = KeysQueryBody(deviceKeys = params.userIds.orEmpty().associateWith { emptyList<String>() },
                token = params.token?.takeIf { it.isNotEmpty() })
        return executeRequest {
            apiCall = cryptoApi.downloadKeysForUsers(body)
        }
    }
}
