/*
 * Sends a content report to the homeserver. The parameters name the room, the event, the score and
 * the reason, and the default implementation wraps the score and reason in a report body and posts
 * it through the room API.
 */
package im.vector.matrix.android.internal.session.room.reporting

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface ReportContentTask : Task<ReportContentTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val eventId: String,
            val score: Int,
            val reason: String
    )
}

internal class DefaultReportContentTask @Inject constructor(private val roomAPI: RoomAPI,
                                                            private val eventBus: EventBus) : ReportContentTask {

    override suspend fun execute(params: ReportContentTask.Params) {
        // executeRequest's result type is inferred as Unit from the function's return type.
        return executeRequest(eventBus) {
            apiCall = roomAPI.reportContent(params.roomId, params.eventId, ReportContentBody(params.score, params.reason))
        }
    }
}
