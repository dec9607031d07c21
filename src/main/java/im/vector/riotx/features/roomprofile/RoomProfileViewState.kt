/*
 * Holds the room profile screen's state: the room id, the room summary once it loads, and the
 * notification setting, which starts at all messages.
 */
package im.vector.riotx.features.roomprofile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState

data class RoomProfileViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val roomNotificationState: RoomNotificationState = RoomNotificationState.ALL_MESSAGES
) : MvRxState {

    /**
     * Builds the first state from the screen's arguments; only the room id is taken from them, and
     * every other field keeps its default.
     */
    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}
