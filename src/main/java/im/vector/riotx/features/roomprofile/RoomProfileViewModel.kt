/*
 * Holds the state of one room's profile: its summary and its notification state. The room comes
 * from the session by the id in the initial state. Its summary `LiveData` is observed without a
 * lifecycle from creation until `onCleared`. The notification state is read once at start and
 * changes afterwards only when a change succeeds. Leaving the room and changing notifications call
 * the room, and their results come back as state or as view events that `RoomProfileFragment`
 * handles.
 */
package im.vector.riotx.features.roomprofile

import androidx.lifecycle.Observer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.util.Optional
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.resources.StringProvider

class RoomProfileViewModel @AssistedInject constructor(@Assisted initialState: RoomProfileViewState,
                                                       private val stringProvider: StringProvider,
                                                       private val session: Session)
    : VectorViewModel<RoomProfileViewState, RoomProfileAction, RoomProfileViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomProfileViewState): RoomProfileViewModel
    }

    companion object : MvRxViewModelFactory<RoomProfileViewModel, RoomProfileViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomProfileViewState): RoomProfileViewModel? {
            // The cast holds only when the view model is created for a `RoomProfileFragment`; that
            // fragment supplies the assisted factory.
            val fragment: RoomProfileFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomProfileViewModelFactory.create(state)
        }
    }

    /**
     * The `!!` throws while the view model is being built if the session has no room with this id.
     */
    private val room = session.getRoom(initialState.roomId)!!
    private val roomSummaryLive = room.getRoomSummaryLive()
    private val roomSummaryObserver = Observer<Optional<RoomSummary>> { summary ->
        summary.getOrNull()?.let { setState { copy(roomSummary = Success(it)) } }
    }

    init {
        // `observeForever` has no lifecycle owner, so the observer stays registered until
        // `onCleared` removes it.
        roomSummaryLive.observeForever(roomSummaryObserver)
        // Read once here; later changes are stored only by `handleChangeNotificationMode`.
        setState { copy(roomNotificationState = room.getRoomNotificationState()) }
    }

    override fun onCleared() {
        roomSummaryLive.removeObserver(roomSummaryObserver)
        super.onCleared()
    }

    override fun handle(action: RoomProfileAction) {
        when (action) {
            is RoomProfileAction.LeaveRoom                   -> handleLeaveRoom()
            is RoomProfileAction.ChangeRoomNotificationState -> handleChangeNotificationMode(action)
        }
    }

    private fun handleChangeNotificationMode(action: RoomProfileAction.ChangeRoomNotificationState) {
        room.setRoomNotificationState(action.notificationState, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // The state changes only after the room reports success, so on failure the old
                // label stays in the list.
                setState { copy(roomNotificationState = action.notificationState) }
            }

            override fun onFailure(failure: Throwable) {
                // Failures become a snackbar in the fragment, and the state is unchanged.
                _viewEvents.post(RoomProfileViewEvents.Failure(failure))
            }
        })
    }

    private fun handleLeaveRoom() {
        // Posted before the request, so the fragment shows its waiting view while the room is
        // left.
        _viewEvents.post(RoomProfileViewEvents.Loading(stringProvider.getString(R.string.room_profile_leaving_room)))
        room.leave(null, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // The fragment finishes the activity on this event.
                _viewEvents.post(RoomProfileViewEvents.OnLeaveRoomSuccess)
            }

            override fun onFailure(failure: Throwable) {
                // The fragment hides its waiting view and shows the error, and the user stays on
                // the profile.
                _viewEvents.post(RoomProfileViewEvents.Failure(failure))
            }
        })
    }
}
