/*
 * Uploads the backup data of several sessions of one room in one request, where
 * StoreRoomSessionDataTask sends a single session. Params carries the room id, version and
 * RoomKeysBackupData, which the implementation forwards to the room keys API through
 * executeRequest to get a BackupKeysResult.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.BackupKeysResult
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.RoomKeysBackupData
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface StoreRoomSessionsDataTask : Task<StoreRoomSessionsDataTask.Params, BackupKeysResult> {
    data class Params(
            val roomId: String,
            val version: String,
            val roomKeysBackupData: RoomKeysBackupData
    )
}

internal class DefaultStoreRoomSessionsDataTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : StoreRoomSessionsDataTask {

    override suspend fun execute(params: StoreRoomSessionsDataTask.Params): BackupKeysResult {
        return executeRequest {
            // Room id comes before version, as in the single-session store.
            apiCall = roomKeysApi.storeRoomSessionsData(params.roomId, params.version, params.roomKeysBackupData)
        }
    }
}
