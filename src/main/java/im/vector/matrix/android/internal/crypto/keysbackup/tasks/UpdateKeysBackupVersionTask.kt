/*
 * Sends an update for an existing key backup version. Params names the version and carries the
 * UpdateKeysBackupVersionBody, and the implementation passes both to the room keys API through
 * executeRequest; the result type is Unit, so nothing from the reply reaches the caller.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface UpdateKeysBackupVersionTask : Task<UpdateKeysBackupVersionTask.Params, Unit> {
    data class Params(
            val version: String,
            val keysBackupVersionBody: UpdateKeysBackupVersionBody
    )
}

internal class DefaultUpdateKeysBackupVersionTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : UpdateKeysBackupVersionTask {

    override suspend fun execute(params: UpdateKeysBackupVersionTask.Params): Unit {
        return executeRequest {
            // The version string selects which backup is changed; the body holds the new contents.
            apiCall = roomKeysApi.updateKeysBackupVersion(params.version, params.keysBackupVersionBody)
        }
    }
}
