/*
 * Deletes a whole backup version on the server as a suspendable task, passing Params.version to
 * RoomKeysApi.deleteBackup and returning Unit.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface DeleteBackupTask : Task<DeleteBackupTask.Params, Unit> {
    /**
     * The version id to delete, as returned when the version was created or fetched.
     */
    data class Params(
            val version: String
    )
}

internal class DefaultDeleteBackupTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : DeleteBackupTask {

    override suspend fun execute(params: DeleteBackupTask.Params): Unit {
        return executeRequest {
            apiCall = roomKeysApi.deleteBackup(params.version)
        }
    }
}
