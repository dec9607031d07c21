package im.vector.riotx.features.roommemberprofile

import im.vector.riotx.core.platform.VectorViewEvents

sealed class RoomMemberProfileViewEvents : VectorViewEvents {
    data class Loading(val message: String) : RoomMemberProfileViewEvents()
    data class Failure(val throwable: Throwable) : RoomMemberProfileViewEvents()
    object OnIgnoreActionSuccess : RoomMemberProfileViewEvents()
}
