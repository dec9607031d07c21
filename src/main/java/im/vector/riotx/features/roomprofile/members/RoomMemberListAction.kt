/*
 * The only action of the member list: a new search term typed by the user.
 */
package im.vector.riotx.features.roomprofile.members

import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomMemberListAction : VectorViewModelAction {
    data class FilterMemberList(val searchTerm: String) : RoomMemberListAction()
}
