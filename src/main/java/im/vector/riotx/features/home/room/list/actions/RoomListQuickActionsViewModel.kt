/*
 * Loads what a room's quick actions show. At start it sets the notification state once, read from
 * the room. It then follows the room's live summary, so the state updates whenever the summary
 * changes. It handles no actions and sends no events.
 */
package im.vector.riotx.features.home.room.list.actions

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.extensions.asObservable
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomListQuickActionsAction : VectorViewModelAction

sealed class RoomListQuickActionsViewEvents : VectorViewEvents

/**
 * What a room's quick actions show of it: its summary (name, avatar, tags) and how the user is notified of it.
 */
class RoomListQuickActionsViewModel @AssistedInject constructor(@Assisted initialState: RoomListQuickActionsState,
                                                                session: Session)
    : VectorViewModel<RoomListQuickActionsState, RoomListQuickActionsAction, RoomListQuickActionsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomListQuickActionsState): RoomListQuickActionsViewModel
    }

    companion object : MvRxViewModelFactory<RoomListQuickActionsViewModel, RoomListQuickActionsState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomListQuickActionsState): RoomListQuickActionsViewModel? {
            // This factory works only from the bottom sheet; any other context fails the cast.
            val fragment: RoomListQuickActionsBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomListActionsViewModelFactory.create(state)
        }
    }

    private val room = session.getRoom(initialState.roomId)

    init {
        // For an unknown room id, the state keeps its defaults and the summary stays
        // Uninitialized.
        room?.let { room ->
            setState { copy(roomNotificationState = room.getRoomNotificationState()) }
            // Empty values of the live summary are dropped, so roomSummary only ever succeeds with
            // a summary; execute stores each step as an Async.
            room.getRoomSummaryLive().asObservable()
                    .filter { it.hasValue() }
                    .map { it.get() }
                    .execute { copy(roomSummary = it) }
        }
    }

    override fun handle(action: RoomListQuickActionsAction) = Unit
}
