package im.vector.matrix.android.api.session.room.reporting

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * Reports an event of the room to the homeserver's administrators.
 */
interface ReportingService {

    /**
     * @param score from -100 (most offensive) to 0 (inoffensive)
     */
    fun reportContent(eventId: String, score: Int, reason: String, callback: MatrixCallback<Unit>): Cancelable
}
