/*
 * Removes all backed-up session keys of one room as a suspendable task, forwarding roomId and
 * version to RoomKeysApi.deleteRoomSessionsData.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface DeleteRoomSessionsDataTask : Task<DeleteRoomSessionsDataTask.Params, Unit> {
    /**
     * No session id here, so the request covers every session of the room within the given
     * version.
     */
    data class Params(
            val roomId: String,
            val version: String
    )
}

internal class DefaultDeleteRoomSessionsDataTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : DeleteRoomSessionsDataTask {

    override suspend fun execute(params: DeleteRoomSessionsDataTask.Params): Unit {
        return executeRequest {
            apiCall = roomKeysApi.deleteRoomSessionsData(params.roomId, params.version)
        }
    }
}
