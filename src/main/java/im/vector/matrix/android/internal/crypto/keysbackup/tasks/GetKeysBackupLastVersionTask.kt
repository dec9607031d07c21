/*
 * Fetches the server's current backup version as a suspendable task, with no input, returning the
 * KeysVersionResult from RoomKeysApi.getKeysBackupLastVersion.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetKeysBackupLastVersionTask : Task<Unit, KeysVersionResult>

internal class DefaultGetKeysBackupLastVersionTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : GetKeysBackupLastVersionTask {

    /**
     * Params is Unit because the request names no version; the path carries no version id.
     */
    override suspend fun execute(params: Unit): KeysVersionResult {
        return executeRequest {
            apiCall = roomKeysApi.getKeysBackupLastVersion()
        }
    }
}
