/*
 * Tracks whether the previewed room is joined and performs the join through the Session. Joining
 * has two halves: join() sets JOINING and calls session.joinRoom, whose callback only handles
 * failure. Success is noticed by observing the live list of room summaries with JOIN membership,
 * and switching to JOINED once the previewed roomId appears there. The observer is registered with
 * observeForever in init, so onCleared has to remove it, or it would stay attached after the view
 * model is gone.
 */
package im.vector.riotx.features.roomdirectory.roompreview

import androidx.lifecycle.Observer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.features.roomdirectory.JoinState

/**
 * Join is the only action this screen sends.
 */
sealed class RoomPreviewAction : VectorViewModelAction {
    object Join : RoomPreviewAction()
}

/** The preview shows everything from its state: it has no one-time events. */
sealed class RoomPreviewViewEvents : VectorViewEvents

/**
 * Joins the previewed room; the room counts as joined once the sync brings it.
 */
class RoomPreviewViewModel @AssistedInject constructor(@Assisted initialState: RoomPreviewViewState,
                                                       private val session: Session
) : VectorViewModel<RoomPreviewViewState, RoomPreviewAction, RoomPreviewViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomPreviewViewState): RoomPreviewViewModel
    }

    /**
     * MvRx calls this to build the view model; it takes the assisted factory from the hosting
     * RoomPreviewNoPreviewFragment, so the view model must be requested from that fragment.
     */
    companion object : MvRxViewModelFactory<RoomPreviewViewModel, RoomPreviewViewState> {

        override fun create(viewModelContext: ViewModelContext, state: RoomPreviewViewState): RoomPreviewViewModel? {
            val fragment: RoomPreviewNoPreviewFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomPreviewViewModelFactory.create(state)
        }
    }

    private val roomId = initialState.roomId
    /**
     * Only rooms with JOIN membership are listed, so the previewed room appearing here is what
     * counts as joined.
     */
    private val roomSummariesLive = session.getRoomSummariesLive(listOf(Membership.JOIN))
    /**
     * This runs on every emission of the list; if the room is already in it when observation
     * starts, the state goes to JOINED at once and the fragment opens the room.
     */
    private val joinedObserver = Observer<List<RoomSummary>> { summaries ->
        if (summaries.any { it.roomId == roomId }) {
            setState { copy(roomJoinState = JoinState.JOINED, lastError = null) }
        }
    }

    init {
        roomSummariesLive.observeForever(joinedObserver)
    }

    override fun handle(action: RoomPreviewAction) {
        when (action) {
            is RoomPreviewAction.Join -> join()
        }
    }

    /**
     * A join already in flight or finished makes the action a no-op.
     */
    private fun join() = withState { state ->
        if (state.roomJoinState == JoinState.JOINING || state.roomJoinState == JoinState.JOINED) return@withState
        setState { copy(roomJoinState = JoinState.JOINING, lastError = null) }
        // No success override is given here; the JOINED state comes only from joinedObserver when
        // the sync lists the room.
        session.joinRoom(roomId, callback = object : MatrixCallback<Unit> {
            override fun onFailure(failure: Throwable) {
                // JOINING_ERROR brings the join button back and hands the failure to the
                // fragment's error text.
                setState { copy(roomJoinState = JoinState.JOINING_ERROR, lastError = failure) }
            }
        })
    }

    override fun onCleared() {
        roomSummariesLive.removeObserver(joinedObserver)
        super.onCleared()
    }
}
