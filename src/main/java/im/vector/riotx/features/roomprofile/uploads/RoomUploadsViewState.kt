package im.vector.riotx.features.roomprofile.uploads

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.features.roomprofile.RoomProfileArgs

/**
 * The room's uploads found so far, newest first: images and videos apart from the other files.
 */
data class RoomUploadsViewState(
        val roomId: String = "",
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val asyncEventsRequest: Async<Unit> = Uninitialized,
        val mediaEvents: List<Event> = emptyList(),
        val fileEvents: List<Event> = emptyList(),
        val hasMore: Boolean = true
) : MvRxState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}
