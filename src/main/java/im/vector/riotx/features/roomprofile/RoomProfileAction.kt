/*
 * The actions that `RoomProfileViewModel` handles: leaving the room and setting its notification
 * state.
 */
package im.vector.riotx.features.roomprofile

import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomProfileAction : VectorViewModelAction {
    object LeaveRoom : RoomProfileAction()
    data class ChangeRoomNotificationState(val notificationState: RoomNotificationState) : RoomProfileAction()
}
