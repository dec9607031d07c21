/*
 * Fetches one named backup version as a suspendable task, returning its KeysVersionResult from
 * RoomKeysApi.getKeysBackupVersion.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetKeysBackupVersionTask : Task<String, KeysVersionResult>

internal class DefaultGetKeysBackupVersionTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : GetKeysBackupVersionTask {

    /**
     * params is the bare version id string, with no Params wrapper, and it fills the path's
     * version segment.
     */
    override suspend fun execute(params: String): KeysVersionResult {
        return executeRequest {
            apiCall = roomKeysApi.getKeysBackupVersion(params)
        }
    }
}
