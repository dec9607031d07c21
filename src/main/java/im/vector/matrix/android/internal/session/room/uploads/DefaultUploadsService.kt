/*
 * Lists one room's file uploads. Each getUploads call builds GetUploadsTask params from the room
 * id bound at creation, the room's current encryption flag and the caller's count and token. It
 * then runs the task on the TaskExecutor and returns its Cancelable, and the task's result or
 * failure reaches the caller's callback.
 */
package im.vector.matrix.android.internal.session.room.uploads

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.room.uploads.GetUploadsResult
import im.vector.matrix.android.api.session.room.uploads.UploadsService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith

internal class DefaultUploadsService @AssistedInject constructor(
        @Assisted private val roomId: String,
        private val taskExecutor: TaskExecutor,
        private val getUploadsTask: GetUploadsTask,
        private val cryptoService: CryptoService
) : UploadsService {

    /**
     * Assisted factory: roomId comes from create, and the other constructor arguments come from
     * injection.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): UploadsService
    }

    override fun getUploads(numberOfEvents: Int, since: String?, callback: MatrixCallback<GetUploadsResult>): Cancelable {
        // Encryption is checked on each call, so a room that has become encrypted takes the
        // decrypting path from its next page on.
        return getUploadsTask
                .configureWith(GetUploadsTask.Params(roomId, cryptoService.isRoomEncrypted(roomId), numberOfEvents, since)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
