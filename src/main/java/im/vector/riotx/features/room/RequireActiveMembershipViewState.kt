package im.vector.riotx.features.room

import com.airbnb.mvrx.MvRxState
import im.vector.riotx.features.home.room.detail.RoomDetailArgs
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.riotx.features.roomprofile.RoomProfileArgs

/**
 * The room whose screens close once the user is no longer in it.
 */
data class RequireActiveMembershipViewState(
        val roomId: String? = null
) : MvRxState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)

    constructor(args: RoomDetailArgs) : this(roomId = args.roomId)

    constructor(args: RoomMemberProfileArgs) : this(roomId = args.roomId)
}
