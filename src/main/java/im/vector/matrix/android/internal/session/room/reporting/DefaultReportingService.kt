/*
 * Reports events of one room to the homeserver. The room id is fixed when the factory creates the
 * service, and each report becomes a task run on the task executor, with its outcome delivered to
 * the caller's callback.
 */
package im.vector.matrix.android.internal.session.room.reporting

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.reporting.ReportingService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith

internal class DefaultReportingService @AssistedInject constructor(@Assisted private val roomId: String,
                                                                   private val taskExecutor: TaskExecutor,
                                                                   private val reportContentTask: ReportContentTask
) : ReportingService {

    /**
     * Lets injection build one service per room, with roomId as the only argument given at
     * runtime.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): ReportingService
    }

    /**
     * The score and reason are passed on unchecked; ReportContentBody notes the score scale.
     */
    override fun reportContent(eventId: String, score: Int, reason: String, callback: MatrixCallback<Unit>): Cancelable {
        val params = ReportContentTask.Params(roomId, eventId, score, reason)
        return reportContentTask
                .configureWith(params) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
