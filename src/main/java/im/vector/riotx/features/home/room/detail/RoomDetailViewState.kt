package im.vector.riotx.features.home.room.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.session.user.model.User

/** What the composer does with its text: send it, or quote, edit or reply to [timelineEvent]. */
sealed class SendMode(open val text: String) {
    data class REGULAR(override val text: String) : SendMode(text)
    data class QUOTE(val timelineEvent: TimelineEvent, override val text: String) : SendMode(text)
    data class EDIT(val timelineEvent: TimelineEvent, override val text: String) : SendMode(text)
    data class REPLY(val timelineEvent: TimelineEvent, override val text: String) : SendMode(text)
}

data class RoomDetailViewState(
        val roomId: String,
        val eventId: String?,
        val asyncRoomSummary: Async<RoomSummary> = Uninitialized,
        val asyncInviter: Async<User> = Uninitialized,
        val typingMessage: String? = null,
        val sendMode: SendMode = SendMode.REGULAR(""),
        val highlightedEventId: String? = null,
        /** The user's read marker stands above the events shown, with unread events after it. */
        val showJumpToReadMarker: Boolean = false
) : MvRxState {

    constructor(args: RoomDetailArgs) : this(roomId = args.roomId, eventId = args.eventId)
}
