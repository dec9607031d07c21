package im.vector.riotx.features.roomdirectory.createroom

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

/**
 * The form of a new room: its name, whether anyone may join it, whether the room directory lists it, and the
 * request that creates it (its result is the new room's id).
 */
data class CreateRoomViewState(
        val roomName: String = "",
        val isPublic: Boolean = false,
        val isInRoomDirectory: Boolean = false,
        val asyncCreateRoomRequest: Async<String> = Uninitialized
) : MvRxState
