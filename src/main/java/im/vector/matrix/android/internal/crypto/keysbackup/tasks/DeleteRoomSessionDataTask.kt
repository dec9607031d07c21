/*
 * Removes one backed-up session key from the server as a suspendable task, forwarding all three
 * Params fields to RoomKeysApi.deleteRoomSessionData.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface DeleteRoomSessionDataTask : Task<DeleteRoomSessionDataTask.Params, Unit> {
    /**
     * The room id and session id pick the one key to remove. The version picks the backup it is
     * removed from and is sent as a query parameter.
     */
    data class Params(
            val roomId: String,
            val sessionId: String,
            val version: String
    )
}

internal class DefaultDeleteRoomSessionDataTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : DeleteRoomSessionDataTask {

    override suspend fun execute(params: DeleteRoomSessionDataTask.Params): Unit {
        return executeRequest {
            apiCall = roomKeysApi.deleteRoomSessionData(params.roomId, params.sessionId, params.version)
        }
    }
}
