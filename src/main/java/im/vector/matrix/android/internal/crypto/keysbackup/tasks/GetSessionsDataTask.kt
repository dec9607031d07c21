/*
 * Fetches the backed-up session data of one key backup version, with no room id to narrow it as
 * GetRoomSessionsDataTask has. The interface fixes the single version parameter and the
 * KeysBackupData result, and the implementation hands the version to the room keys API inside
 * executeRequest.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysBackupData
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetSessionsDataTask : Task<GetSessionsDataTask.Params, KeysBackupData> {
    data class Params(
            val version: String
    )
}

internal class DefaultGetSessionsDataTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : GetSessionsDataTask {

    override suspend fun execute(params: GetSessionsDataTask.Params): KeysBackupData {
        return executeRequest {
            apiCall = roomKeysApi.getSessionsData(params.version)
        }
    }
}
