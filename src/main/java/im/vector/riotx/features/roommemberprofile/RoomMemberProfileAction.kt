/*
 * Lists the four requests that the member profile screen sends to
 * RoomMemberProfileViewModel.handle, each a stateless object.
 */
package im.vector.riotx.features.roommemberprofile

import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomMemberProfileAction : VectorViewModelAction {
    object IgnoreUser : RoomMemberProfileAction()
    object VerifyUser : RoomMemberProfileAction()
    object OpenDirectRoom : RoomMemberProfileAction()
    object InviteUser : RoomMemberProfileAction()
}
