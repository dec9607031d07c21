/*
 * Wraps the id of an enqueued work so that a caller can cancel it through the Cancelable
 * interface, on the WorkManager that holds it.
 */
package im.vector.matrix.android.internal.session.room.send

import androidx.work.WorkManager
import im.vector.matrix.android.api.util.Cancelable
import java.util.UUID

/** Cancels a queued work. */
internal class CancelableWork(private val workManager: WorkManager,
                              private val workId: UUID) : Cancelable {

    override fun cancel() {
        workManager.cancelWorkById(workId)
    }
}
