/*
 * Holds the settings screen's state and sends its changes to the room. Name and topic edits stay
 * in the state until Save, which sends only the fields that differ from the room summary and
 * reports once when all have finished. Turning encryption on is sent at once. Both set isLoading
 * while they run and post a success or failure event when done. The summary observer keeps the
 * room summary in the state current until onCleared removes it.
 */
package im.vector.riotx.features.roomprofile.settings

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
import im.vector.riotx.core.platform.VectorViewModel

class RoomSettingsViewModel @AssistedInject constructor(@Assisted initialState: RoomSettingsViewState,
                                                        private val session: Session)
    : VectorViewModel<RoomSettingsViewState, RoomSettingsAction, RoomSettingsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomSettingsViewState): RoomSettingsViewModel
    }

    companion object : MvRxViewModelFactory<RoomSettingsViewModel, RoomSettingsViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomSettingsViewState): RoomSettingsViewModel? {
            val fragment: RoomSettingsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomSettingsViewModelFactory.create(state)
        }
    }

    /**
     * The room must exist in the session, or construction fails.
     */
    private val room = session.getRoom(initialState.roomId)!!
    private val roomSummaryLive = room.getRoomSummaryLive()
    private val roomSummaryObserver = Observer<Optional<RoomSummary>> { summary ->
        summary.getOrNull()?.let { setState { copy(roomSummary = Success(it)) } }
    }

    init {
        roomSummaryLive.observeForever(roomSummaryObserver)
    }

    override fun onCleared() {
        roomSummaryLive.removeObserver(roomSummaryObserver)
        super.onCleared()
    }

    override fun handle(action: RoomSettingsAction) {
        when (action) {
            is RoomSettingsAction.SetRoomName      -> setState { copy(newName = action.newName) }
            is RoomSettingsAction.SetRoomTopic     -> setState { copy(newTopic = action.newTopic) }
            is RoomSettingsAction.EnableEncryption -> handleEnableEncryption()
            is RoomSettingsAction.Save             -> saveSettings()
        }
    }

    private fun handleEnableEncryption() {
        // The flag disables the form and shows the waiting view until resultCallback clears it.
        setState { copy(isLoading = true) }
        room.enableEncryption(callback = resultCallback())
    }

    /**
     * Reads the state once, so edits typed after Save starts are not part of this save. With no
     * summary loaded, any typed name or topic counts as changed.
     */
    private fun saveSettings() = withState { state ->
        val summary = state.roomSummary()
        // Only what the user changed is sent, one state event each
        val changes = listOfNotNull<(MatrixCallback<Unit>) -> Unit>(
                state.newName?.takeIf { it != summary?.displayName }?.let { name -> { callback -> room.updateName(name, callback) } },
                state.newTopic?.takeIf { it != summary?.topic }?.let { topic -> { callback -> room.updateTopic(topic, callback) } }
        )
        // With nothing changed there is nothing to send, and the screen is told that the save
        // succeeded.
        if (changes.isEmpty()) {
            _viewEvents.post(RoomSettingsViewEvents.Success)
            return@withState
        }
        setState { copy(isLoading = true) }
        // Counts the calls still running. When both name and topic changed it starts at 2, and two
        // successes bring it to 0 and post Success once.
        var remaining = changes.size
        var failed = false
        changes.forEach { change ->
            change(object : MatrixCallback<Unit> {
                override fun onSuccess(data: Unit) {
                    // Success is posted only when the last call finishes and none failed. The
                    // pending edits are then cleared, so the form falls back to the room summary's
                    // values.
                    if (--remaining == 0 && !failed) {
                        setState { copy(isLoading = false, newName = null, newTopic = null) }
                        _viewEvents.post(RoomSettingsViewEvents.Success)
                    }
                }

                override fun onFailure(failure: Throwable) {
                    // Only the first failure clears the loading flag and is reported, and the
                    // typed edits stay in the state so Save can try again. For example, if the
                    // name fails and the topic then succeeds, the screen sees one Failure and no
                    // Success.
                    remaining--
                    if (!failed) {
                        failed = true
                        setState { copy(isLoading = false) }
                        _viewEvents.post(RoomSettingsViewEvents.Failure(failure))
                    }
                }
            })
        }
    }

    /**
     * A new callback for a single request: either outcome clears the loading flag and posts one
     * event.
     */
    private fun resultCallback() = object : MatrixCallback<Unit> {
        override fun onSuccess(data: Unit) {
            setState { copy(isLoading = false) }
            _viewEvents.post(RoomSettingsViewEvents.Success)
        }

        override fun onFailure(failure: Throwable) {
            setState { copy(isLoading = false) }
            _viewEvents.post(RoomSettingsViewEvents.Failure(failure))
        }
    }
}
