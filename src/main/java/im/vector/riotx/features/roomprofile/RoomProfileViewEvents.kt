/*
 * One-shot events from `RoomProfileViewModel` that drive the fragment's waiting view, errors, and
 * finishing.
 */
package im.vector.riotx.features.roomprofile

import im.vector.riotx.core.platform.VectorViewEvents

sealed class RoomProfileViewEvents : VectorViewEvents {
    /**
     * The fragment only shows the waiting view; it does not display `message`.
     */
    data class Loading(val message: String) : RoomProfileViewEvents()
    data class Failure(val throwable: Throwable) : RoomProfileViewEvents()
    object OnLeaveRoomSuccess : RoomProfileViewEvents()
}
