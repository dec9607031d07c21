package im.vector.riotx.features.roomdirectory

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryData

/**
 * The public rooms of the directory that [roomDirectoryData] names, matching [currentFilter], page after page,
 * and the rooms that the user joined or is joining.
 */
data class PublicRoomsViewState(
        val roomDirectoryData: RoomDirectoryData = RoomDirectoryData(),
        val currentFilter: String = "",
        val publicRooms: List<PublicRoom> = emptyList(),
        val asyncPublicRoomsRequest: Async<List<PublicRoom>> = Uninitialized,
        val hasMore: Boolean = false,
        val joiningRoomsIds: Set<String> = emptySet(),
        val joiningErrorRoomsIds: Set<String> = emptySet(),
        val joinedRoomsIds: Set<String> = emptySet()
) : MvRxState {

    fun joinState(roomId: String) = when (roomId) {
        in joinedRoomsIds       -> JoinState.JOINED
        in joiningRoomsIds      -> JoinState.JOINING
        in joiningErrorRoomsIds -> JoinState.JOINING_ERROR
        else                    -> JoinState.NOT_JOINED
    }
}
