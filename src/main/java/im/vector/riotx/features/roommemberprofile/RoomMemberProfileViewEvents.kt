/*
 * One-time messages from RoomMemberProfileViewModel to the fragment. Loading starts a wait, the
 * two success objects end it, Failure carries the error to show, StartVerification names the
 * request to display, and OpenRoom names the room to go to.
 */
package im.vector.riotx.features.roommemberprofile

import im.vector.riotx.core.platform.VectorViewEvents

sealed class RoomMemberProfileViewEvents : VectorViewEvents {
    data class Loading(val message: String) : RoomMemberProfileViewEvents()
    data class Failure(val throwable: Throwable) : RoomMemberProfileViewEvents()
    object OnIgnoreActionSuccess : RoomMemberProfileViewEvents()
    object OnInviteActionSuccess : RoomMemberProfileViewEvents()
    data class StartVerification(val userId: String, val transactionId: String) : RoomMemberProfileViewEvents()
    data class OpenRoom(val roomId: String) : RoomMemberProfileViewEvents()
}
