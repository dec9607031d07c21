/*
 * Fetches from the server the backed-up megolm session data of one room in one key backup version.
 * The interface fixes the parameters and result type, and the injected implementation passes both
 * values to the room keys API through executeRequest and returns what it yields.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.RoomKeysBackupData
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetRoomSessionsDataTask : Task<GetRoomSessionsDataTask.Params, RoomKeysBackupData> {
    data class Params(
            val roomId: String,
            val version: String
    )
}

internal class DefaultGetRoomSessionsDataTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : GetRoomSessionsDataTask {

    override suspend fun execute(params: GetRoomSessionsDataTask.Params): RoomKeysBackupData {
        return executeRequest {
            // The room id and version are passed unchanged; neither is checked here.
            apiCall = roomKeysApi.getRoomSessionsData(params.roomId, params.version)
        }
    }
}
