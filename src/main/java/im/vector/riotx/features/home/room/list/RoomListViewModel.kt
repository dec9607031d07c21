package im.vector.riotx.features.home.room.list

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.tag.RoomTag
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.utils.DataSource
import javax.inject.Inject

/**
 * The rooms of a room list, by category, as its display mode selects them; opens, accepts and rejects
 * invitations, filters by name, and applies the rooms' quick actions (notifications, tags, leave).
 */
class RoomListViewModel @Inject constructor(initialState: RoomListViewState,
                                            private val session: Session,
                                            private val roomSummariesSource: DataSource<List<RoomSummary>>)
    : VectorViewModel<RoomListViewState, RoomListAction, RoomListViewEvents>(initialState) {

    interface Factory {
        fun create(initialState: RoomListViewState): RoomListViewModel
    }

    companion object : MvRxViewModelFactory<RoomListViewModel, RoomListViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomListViewState): RoomListViewModel? {
            val fragment: RoomListFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomListViewModelFactory.create(state)
        }
    }

    private val displayMode = initialState.displayMode

    init {
        roomSummariesSource.observe()
                .map { rooms -> buildRoomSummaries(rooms.filter { it.isShownIn(displayMode) }) }
                .execute { copy(asyncFilteredRooms = it) }
    }

    override fun handle(action: RoomListAction) {
        when (action) {
            is RoomListAction.SelectRoom                  -> _viewEvents.post(RoomListViewEvents.SelectRoom(action.roomSummary.roomId))
            is RoomListAction.ToggleCategory              -> setState { toggle(action.category) }
            is RoomListAction.AcceptInvitation            -> handleAcceptInvitation(action)
            is RoomListAction.RejectInvitation            -> handleRejectInvitation(action)
            is RoomListAction.FilterWith                  -> setState { copy(roomFilter = action.filter) }
            is RoomListAction.ChangeRoomNotificationState -> handleChangeNotificationState(action)
            is RoomListAction.ToggleTag                   -> handleToggleTag(action)
            is RoomListAction.LeaveRoom                   -> handleLeaveRoom(action)
        }
    }

    private fun handleAcceptInvitation(action: RoomListAction.AcceptInvitation) = withState { state ->
        val roomId = action.roomSummary.roomId
        if (roomId in state.joiningRoomsIds || roomId in state.rejectingRoomsIds) return@withState
        setState {
            copy(joiningRoomsIds = joiningRoomsIds + roomId,
                    joiningErrorRoomsIds = joiningErrorRoomsIds - roomId,
                    rejectingErrorRoomsIds = rejectingErrorRoomsIds - roomId)
        }
        session.joinRoom(roomId, callback = object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // the room leaves the invitations with the sync that brings the join
                setState { copy(joiningRoomsIds = joiningRoomsIds - roomId) }
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomListViewEvents.Failure(failure))
                setState { copy(joiningRoomsIds = joiningRoomsIds - roomId, joiningErrorRoomsIds = joiningErrorRoomsIds + roomId) }
            }
        })
    }

    private fun handleRejectInvitation(action: RoomListAction.RejectInvitation) = withState { state ->
        val roomId = action.roomSummary.roomId
        if (roomId in state.joiningRoomsIds || roomId in state.rejectingRoomsIds) return@withState
        setState {
            copy(rejectingRoomsIds = rejectingRoomsIds + roomId,
                    rejectingErrorRoomsIds = rejectingErrorRoomsIds - roomId,
                    joiningErrorRoomsIds = joiningErrorRoomsIds - roomId)
        }
        session.getRoom(roomId)?.leave(null, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                setState { copy(rejectingRoomsIds = rejectingRoomsIds - roomId) }
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomListViewEvents.Failure(failure))
                setState { copy(rejectingRoomsIds = rejectingRoomsIds - roomId, rejectingErrorRoomsIds = rejectingErrorRoomsIds + roomId) }
            }
        })
    }

    private fun handleChangeNotificationState(action: RoomListAction.ChangeRoomNotificationState) {
        session.getRoom(action.roomId)?.setRoomNotificationState(action.notificationState, failureCallback())
    }

    private fun handleToggleTag(action: RoomListAction.ToggleTag) {
        val room = session.getRoom(action.roomId) ?: return
        if (room.roomSummary()?.tags.orEmpty().any { it.name == action.tag }) {
            room.deleteTag(action.tag, failureCallback())
        } else {
            room.addTag(action.tag, null, failureCallback())
        }
    }

    private fun handleLeaveRoom(action: RoomListAction.LeaveRoom) {
        val room = session.getRoom(action.roomId) ?: return
        _viewEvents.post(RoomListViewEvents.Loading)
        room.leave(null, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                _viewEvents.post(RoomListViewEvents.Done)
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomListViewEvents.Failure(failure))
            }
        })
    }

    private fun failureCallback() = object : MatrixCallback<Unit> {
        override fun onFailure(failure: Throwable) {
            _viewEvents.post(RoomListViewEvents.Failure(failure))
        }
    }

    private fun RoomSummary.isShownIn(displayMode: RoomListDisplayMode): Boolean {
        return when (displayMode) {
            RoomListDisplayMode.HOME                              -> membership.isActive()
            RoomListDisplayMode.PEOPLE                            -> membership.isActive() && isDirect
            RoomListDisplayMode.ROOMS                             -> membership.isActive() && !isDirect
            RoomListDisplayMode.SHARE, RoomListDisplayMode.FILTERED -> membership == Membership.JOIN
        }
    }

    private fun Membership.isActive() = this == Membership.JOIN || this == Membership.INVITE

    private fun buildRoomSummaries(rooms: List<RoomSummary>): RoomSummaries {
        val byCategory = rooms.groupBy { it.category() }
        return RoomSummaries().apply {
            RoomCategory.values().forEach { category -> put(category, byCategory[category].orEmpty()) }
        }
    }

    private fun RoomSummary.category(): RoomCategory {
        val tagNames = tags.map { it.name }
        return when {
            membership == Membership.INVITE                -> RoomCategory.INVITE
            RoomTag.ROOM_TAG_SERVER_NOTICE in tagNames     -> RoomCategory.SERVER_NOTICE
            isFavorite                                     -> RoomCategory.FAVOURITE
            RoomTag.ROOM_TAG_LOW_PRIORITY in tagNames      -> RoomCategory.LOW_PRIORITY
            isDirect                                       -> RoomCategory.DIRECT
            else                                           -> RoomCategory.GROUP
        }
    }
}
