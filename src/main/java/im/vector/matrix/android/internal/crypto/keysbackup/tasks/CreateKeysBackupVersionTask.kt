/*
 * Runs the create-version request as a suspendable task. The body passes unchanged to
 * RoomKeysApi.createKeysBackupVersion, and the server's KeysVersion is returned as the result.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.CreateKeysBackupVersionBody
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface CreateKeysBackupVersionTask : Task<CreateKeysBackupVersionBody, KeysVersion>

internal class DefaultCreateKeysBackupVersionTask @Inject constructor(
        private val roomKeysApi: RoomKeysApi,
        private val eventBus: EventBus
) : CreateKeysBackupVersionTask {

    /**
     * The Call is built and assigned to apiCall inside executeRequest, and execute returns
     * executeRequest's result unchanged.
     */
    override suspend fun execute(params: CreateKeysBackupVersionBody): KeysVersion {
        return executeRequest {
            apiCall = roomKeysApi.createKeysBackupVersion(params)
        }
    }
}
