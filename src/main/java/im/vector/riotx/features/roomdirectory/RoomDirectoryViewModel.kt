/*
 * Holds the room directory's search state and calls the session: it fetches public rooms 20 at a
 * time from the chosen server, appending pages while the server returns a next-batch token, and it
 * runs joins. A new filter or directory clears the list and the token and cancels the running
 * request; answers for an older filter or directory are dropped. A room's join state comes from
 * two sources: joinRoom marks rooms as joining or failed, and an observer of the joined-room
 * summaries moves them to joined. Join failures are also posted as one-off events.
 */
package im.vector.riotx.features.roomdirectory

import androidx.lifecycle.Observer
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsFilter
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsResponse
import im.vector.matrix.android.api.util.Cancelable
import im.vector.riotx.core.platform.VectorViewModel

/**
 * Rooms asked for per page.
 */
private const val PUBLIC_ROOMS_LIMIT = 20

/**
 * Searches the public rooms of a directory page by page, and joins the rooms that the user picks.
 */
class RoomDirectoryViewModel @AssistedInject constructor(@Assisted initialState: PublicRoomsViewState,
                                                         private val session: Session
) : VectorViewModel<PublicRoomsViewState, RoomDirectoryAction, RoomDirectoryViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: PublicRoomsViewState): RoomDirectoryViewModel
    }

    companion object : MvRxViewModelFactory<RoomDirectoryViewModel, PublicRoomsViewState> {

        override fun create(viewModelContext: ViewModelContext, state: PublicRoomsViewState): RoomDirectoryViewModel? {
            // activity() casts to RoomDirectoryActivity, so this view model can only be created in
            // that activity.
            val activity: RoomDirectoryActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.roomDirectoryViewModelFactory.create(state)
        }
    }

    /**
     * Summaries of the rooms with JOIN membership, watched for the view model's whole life and
     * unobserved in onCleared.
     */
    private val roomSummariesLive = session.getRoomSummariesLive(listOf(Membership.JOIN))
    private val joinedRoomsObserver = Observer<List<RoomSummary>> { summaries ->
        val joined = summaries.map { it.roomId }.toSet()
        setState {
            // A room that appears among the joined ones leaves the joining and failed sets, so
            // joinState reports JOINED. Example: joining {a, b} with a now among the summaries
            // leaves joining {b}, and a is in joinedRoomsIds.
            copy(joinedRoomsIds = joined, joiningRoomsIds = joiningRoomsIds - joined, joiningErrorRoomsIds = joiningErrorRoomsIds - joined)
        }
    }

    // where the next page starts; null before the first page
    private var since: String? = null
    /**
     * The page request in flight, cancelled by a reset and in onCleared.
     */
    private var currentTask: Cancelable? = null

    init {
        roomSummariesLive.observeForever(joinedRoomsObserver)
        // The first page starts loading at once with the initial state, before any FilterWith
        // arrives.
        load(reset = true)
    }

    override fun handle(action: RoomDirectoryAction) {
        when (action) {
            is RoomDirectoryAction.SetRoomDirectoryData -> {
                setState { copy(roomDirectoryData = action.roomDirectoryData) }
                load(reset = true)
            }
            is RoomDirectoryAction.FilterWith           -> withState { state ->
                if (state.currentFilter != action.filter) {
                    // An unchanged filter is ignored, so restoring the field's text or repeating a
                    // value does not restart the search.
                    setState { copy(currentFilter = action.filter) }
                    load(reset = true)
                }
            }
            is RoomDirectoryAction.LoadMore             -> withState { state ->
                // the next page, or again the page that failed
                val request = state.asyncPublicRoomsRequest
                // Example: while Loading, nothing happens; after Success with hasMore false,
                // nothing; after Fail, the same page is asked again, because a failure leaves
                // since unchanged.
                if (request !is Loading && (state.hasMore || request is Fail)) load(reset = false)
            }
            is RoomDirectoryAction.JoinRoom             -> joinRoom(action.publicRoom.roomId)
        }
    }

    private fun load(reset: Boolean) {
        if (reset) {
            // Cancelling stops the old request from filling the new list; the filter and directory
            // check in the callbacks covers an answer that still arrives.
            currentTask?.cancel()
            since = null
            setState { copy(publicRooms = emptyList(), hasMore = false) }
        }
        // Loading is what LoadMore checks to avoid asking twice for one page.
        setState { copy(asyncPublicRoomsRequest = Loading()) }
        // MvRx runs pending setState blocks before a withState block, so this state already holds
        // the reset and the new filter. A filter of only spaces trims to empty and is sent as no
        // filter.
        withState { state ->
            val params = PublicRoomsParams(
                    limit = PUBLIC_ROOMS_LIMIT,
                    since = since,
                    filter = PublicRoomsFilter(state.currentFilter.trim().takeIf { it.isNotEmpty() }),
                    includeAllNetworks = state.roomDirectoryData.includeAllNetworks,
                    thirdPartyInstanceId = state.roomDirectoryData.thirdPartyInstanceId
            )
            val filter = state.currentFilter
            val directory = state.roomDirectoryData
            // directory.homeServer picks the server to ask; the returned Cancelable is kept so
            // that a reset can stop it.
            currentTask = session.getPublicRooms(directory.homeServer, params, object : MatrixCallback<PublicRoomsResponse> {
                override fun onSuccess(data: PublicRoomsResponse) {
                    setState {
                        // an answer to a search that the user has changed since is dropped
                        if (currentFilter != filter || roomDirectoryData != directory) return@setState this
                        // since moves inside the reducer, so only an answer that still matches the
                        // current search advances the token.
                        since = data.nextBatch
                        // Pages are appended in arrival order, and a null chunk adds nothing.
                        // Example: 20 rooms plus a page of 20 with nextBatch gives 40 and hasMore
                        // true; a last page of 7 without one gives 47 and hasMore false.
                        val rooms = publicRooms + data.chunk.orEmpty()
                        // The Success holds the whole list so far, not only the new page.
                        copy(publicRooms = rooms, hasMore = data.nextBatch != null, asyncPublicRoomsRequest = Success(rooms))
                    }
                }

                override fun onFailure(failure: Throwable) {
                    setState {
                        if (currentFilter != filter || roomDirectoryData != directory) return@setState this
                        // publicRooms and hasMore stay as they were, so the loaded rows remain and
                        // the controller shows retry after them.
                        copy(asyncPublicRoomsRequest = Fail(failure))
                    }
                }
            })
        }
    }

    private fun joinRoom(roomId: String) = withState { state ->
        if (state.joinState(roomId) == JoinState.JOINED || state.joinState(roomId) == JoinState.JOINING) return@withState
        // Leaving the failed set swaps the row's join button for the progress bar.
        setState { copy(joiningRoomsIds = joiningRoomsIds + roomId, joiningErrorRoomsIds = joiningErrorRoomsIds - roomId) }
        session.joinRoom(roomId, callback = object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // the room counts as joined once the sync brings it (joinedRoomsObserver)
            }

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomDirectoryViewEvents.Failure(failure))
                // Putting the room in the failed set brings its join button back for another try.
                setState { copy(joiningRoomsIds = joiningRoomsIds - roomId, joiningErrorRoomsIds = joiningErrorRoomsIds + roomId) }
            }
        })
    }

    override fun onCleared() {
        roomSummariesLive.removeObserver(joinedRoomsObserver)
        // Cancels a page request that is still running.
        currentTask?.cancel()
        super.onCleared()
    }
}
