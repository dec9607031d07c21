package im.vector.riotx.features.createdirect

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

/**
 * The request that creates the direct room with the users picked; its result is the room's id.
 */
data class CreateDirectRoomViewState(
        val createAndInviteState: Async<String> = Uninitialized
) : MvRxState
