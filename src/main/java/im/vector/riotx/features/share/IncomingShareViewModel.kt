/*
 * Feeds the share screen. Joined rooms from a live session query are sorted by the breadcrumbs
 * comparator, pushed through a data source, combined with the current filter and written to state
 * as Success. Filter actions update both the state and the filter subject. Share actions send text
 * or media to the room and emit SharedToRoom. The live data observer and the Rx subscription are
 * created in init, and onCleared releases both.
 */
package im.vector.riotx.features.share

import androidx.lifecycle.Observer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

/**
 * What the fragment sends: a new filter text, or the data to share together with the id of the
 * chosen room.
 */
sealed class IncomingShareAction : VectorViewModelAction {
    data class FilterWith(val filter: String) : IncomingShareAction()
    data class ShareToRoom(val roomId: String, val sharedData: SharedData) : IncomingShareAction()
}

/**
 * Emitted once a share has been handed to a room.
 */
sealed class IncomingShareViewEvents : VectorViewEvents {
    data class SharedToRoom(val roomId: String) : IncomingShareViewEvents()
}

/**
 * Lists the joined rooms, those last opened first, filtered by name; sends what was shared to the room picked.
 */
class IncomingShareViewModel @AssistedInject constructor(@Assisted initialState: IncomingShareViewState,
                                                         private val session: Session,
                                                         private val breadcrumbsRoomComparator: BreadcrumbsRoomComparator
) : VectorViewModel<IncomingShareViewState, IncomingShareAction, IncomingShareViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: IncomingShareViewState): IncomingShareViewModel
    }

    companion object : MvRxViewModelFactory<IncomingShareViewModel, IncomingShareViewState> {

        /**
         * MvRx calls this. The cast holds only when the view model is requested from a fragment,
         * and that fragment must be an IncomingShareFragment.
         */
        override fun create(viewModelContext: ViewModelContext, state: IncomingShareViewState): IncomingShareViewModel? {
            val fragment: IncomingShareFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.incomingShareViewModelFactory.create(state)
        }
    }

    private val roomListDataSource = ShareRoomListDataSource()
    /**
     * Starts from the state's filter, so combineLatest already has a filter value and the list
     * appears before any typing.
     */
    private val filter = BehaviorSubject.createDefault(initialState.filter)
    private val roomSummariesLive = session.getRoomSummariesLive(listOf(Membership.JOIN))
    private val roomSummariesObserver = Observer<List<RoomSummary>> { roomListDataSource.post(it.sortedWith(breadcrumbsRoomComparator)) }
    private val roomListDisposable: Disposable

    init {
        // observeForever has no lifecycle to stop it, which is why onCleared removes the observer.
        roomSummariesLive.observeForever(roomSummariesObserver)
        roomListDisposable = Observable.combineLatest(roomListDataSource.observe(), filter,
                BiFunction { rooms: List<RoomSummary>, value: String ->
                    rooms.filter { value.isBlank() || it.displayName.contains(value.trim(), ignoreCase = true) }
                })
                .subscribe { rooms -> setState { copy(roomSummaries = Success(rooms)) } }
    }

    override fun handle(action: IncomingShareAction) {
        when (action) {
            is IncomingShareAction.FilterWith  -> {
                // The state keeps the text for the view, while the subject drives the list.
                setState { copy(filter = action.filter) }
                filter.onNext(action.filter)
            }
            is IncomingShareAction.ShareToRoom -> shareToRoom(action.roomId, action.sharedData)
        }
    }

    private fun shareToRoom(roomId: String, sharedData: SharedData) {
        // When the room is not found, nothing is sent and no event is emitted, so the screen stays
        // open.
        val room = session.getRoom(roomId) ?: return
        when (sharedData) {
            is SharedData.Text        -> room.sendTextMessage(sharedData.text)
            is SharedData.Attachments -> room.sendMedias(sharedData.attachmentData)
        }
        // The event is posted right after the send calls, without waiting for any result of the
        // send.
        _viewEvents.post(IncomingShareViewEvents.SharedToRoom(roomId))
    }

    override fun onCleared() {
        roomSummariesLive.removeObserver(roomSummariesObserver)
        roomListDisposable.dispose()
        super.onCleared()
    }
}
