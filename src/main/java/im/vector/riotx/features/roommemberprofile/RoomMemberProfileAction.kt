package im.vector.riotx.features.roommemberprofile

import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomMemberProfileAction : VectorViewModelAction {
    object IgnoreUser : RoomMemberProfileAction()
}
