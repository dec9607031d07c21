package im.vector.matrix.android.api.session.room.uploads

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The files that were sent to a room.
 */
interface UploadsService {

    /**
     * The events of the room that carry a file, newest first: [numberOfEvents] events are looked at, from [since] (a
     * token of a previous result) or from the latest sync.
     */
    fun getUploads(numberOfEvents: Int, since: String?, callback: MatrixCallback<GetUploadsResult>): Cancelable
}
