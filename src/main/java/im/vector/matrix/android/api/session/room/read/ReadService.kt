package im.vector.matrix.android.api.session.room.read

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.model.ReadReceipt

/**
 * The user's read marker and read receipt in a room, and the receipts of the others.
 */
interface ReadService {

    /**
     * Marks everything in the room as read.
     */
    fun markAsRead(callback: MatrixCallback<Unit>)

    /**
     * Sets the read receipt on an event.
     */
    fun setReadReceipt(eventId: String, callback: MatrixCallback<Unit>)

    /**
     * Moves the fully-read marker to an event.
     */
    fun setReadMarker(fullyReadEventId: String, callback: MatrixCallback<Unit>)

    /**
     * Whether the user's read receipt stands on this event or a later one.
     */
    fun isEventRead(eventId: String): Boolean

    /**
     * The read receipts that stand on an event.
     */
    fun getEventReadReceipts(eventId: String): List<ReadReceipt>
}
