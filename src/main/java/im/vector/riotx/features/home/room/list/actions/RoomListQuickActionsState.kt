/*
 * The quick actions' state: the room id from the arguments, the room's summary as it loads, and
 * how the user is notified of the room. The notification setting stays ALL_MESSAGES until the view
 * model reads the room's own.
 */
package im.vector.riotx.features.home.room.list.actions

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState

data class RoomListQuickActionsState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val roomNotificationState: RoomNotificationState = RoomNotificationState.ALL_MESSAGES
) : MvRxState {

    constructor(args: RoomListActionsArgs) : this(roomId = args.roomId)
}
