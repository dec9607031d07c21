/*
 * Events the member list sends once to its screen, here just a failure to load the members.
 */
package im.vector.riotx.features.roomprofile.members

import im.vector.riotx.core.platform.VectorViewEvents

sealed class RoomMemberListViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : RoomMemberListViewEvents()
}
