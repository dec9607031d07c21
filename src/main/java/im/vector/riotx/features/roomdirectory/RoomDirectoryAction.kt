/*
 * The inputs that RoomDirectoryViewModel.handle accepts, and the one-off event it sends back, a
 * join failure for the screen to show. SetRoomDirectoryData restarts the search from its first
 * page, and FilterWith does so only when the filter changes. LoadMore asks for the next page or
 * retries a failed one, and JoinRoom starts a join.
 */
package im.vector.riotx.features.roomdirectory

import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryData

sealed class RoomDirectoryAction : VectorViewModelAction {
    data class SetRoomDirectoryData(val roomDirectoryData: RoomDirectoryData) : RoomDirectoryAction()
    data class FilterWith(val filter: String) : RoomDirectoryAction()
    object LoadMore : RoomDirectoryAction()
    data class JoinRoom(val publicRoom: PublicRoom) : RoomDirectoryAction()
}

sealed class RoomDirectoryViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : RoomDirectoryViewEvents()
}
