/*
 * One-off events that a room list's view model sends to its screen: progress, an error, a room to
 * open, or completion.
 */
package im.vector.riotx.features.home.room.list

import im.vector.riotx.core.platform.VectorViewEvents

sealed class RoomListViewEvents : VectorViewEvents {
    object Loading : RoomListViewEvents()
    data class Failure(val throwable: Throwable) : RoomListViewEvents()
    data class SelectRoom(val roomId: String) : RoomListViewEvents()
    object Done : RoomListViewEvents()
}
