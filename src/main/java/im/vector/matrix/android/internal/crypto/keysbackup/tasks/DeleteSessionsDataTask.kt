/*
 * Removes the backed-up keys of every room in one version as a suspendable task, through
 * RoomKeysApi.deleteSessionsData.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface DeleteSessionsDataTask : Task<DeleteSessionsDataTask.Params, Unit> {
    /**
     * Only the version is given. Unlike DeleteBackupTask, this goes to the keys endpoint rather
     * than the version endpoint.
     */
    data class Params(
            val version: String
    )
}

internal class DefaultDeleteSessionsDataTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : DeleteSessionsDataTask {

    override suspend fun execute(params: DeleteSessionsDataTask.Params): Unit {
        return executeRequest {
            apiCall = roomKeysApi.deleteSessionsData(params.version)
        }
    }
}
