/*
 * Reads a room's notification state and changes it.
 */
package im.vector.matrix.android.api.session.room.notification

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The notification state of a room.
 */
interface RoomPushRuleService {

    fun getRoomNotificationState(): RoomNotificationState

    /**
     * The outcome arrives through matrixCallback; the returned Cancelable can stop the change.
     */
    fun setRoomNotificationState(roomNotificationState: RoomNotificationState, matrixCallback: MatrixCallback<Unit>): Cancelable
}
