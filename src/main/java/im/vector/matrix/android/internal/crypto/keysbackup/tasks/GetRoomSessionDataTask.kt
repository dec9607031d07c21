/*
 * Fetches the backed-up key of one megolm session as a suspendable task, returning the
 * KeyBackupData from RoomKeysApi.getRoomSessionData.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeyBackupData
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetRoomSessionDataTask : Task<GetRoomSessionDataTask.Params, KeyBackupData> {
    /**
     * roomId and sessionId become path segments. version is the query naming which backup to read
     * from.
     */
    data class Params(
            val roomId: String,
            val sessionId: String,
            val version: String
    )
}

internal class DefaultGetRoomSessionDataTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : GetRoomSessionDataTask {

    /**
     * The result is the single session's backup as the server returns it, including its
     * session_data.
     */
    override suspend fun execute(params: GetRoomSessionDataTask.Params): KeyBackupData {
        return executeRequest {
            apiCall = roomKeysApi.getRoomSessionData(params.roomId, params.sessionId, params.version)
        }
    }
}
