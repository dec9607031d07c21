/*
 * Holds the create-room form and runs the request. SetName, SetIsPublic and SetIsInRoomDirectory
 * each copy one value into the state, and Reset restores the defaults. Create turns the current
 * state into CreateRoomParams and calls session.createRoom, moving the request through Loading to
 * Success with the new room's id or to Fail. The companion factory takes the assisted factory from
 * the host activity, so this view model can only be created in CreateRoomActivity or
 * RoomDirectoryActivity.
 */
package im.vector.riotx.features.roomdirectory.createroom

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
import im.vector.matrix.android.api.session.room.model.RoomDirectoryVisibility
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.create.CreateRoomPreset
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity

/**
 * Fills the new room's form and creates the room on the homeserver.
 */
class CreateRoomViewModel @AssistedInject constructor(@Assisted initialState: CreateRoomViewState,
                                                      private val session: Session
) : VectorViewModel<CreateRoomViewState, CreateRoomAction, CreateRoomViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: CreateRoomViewState): CreateRoomViewModel
    }

    companion object : MvRxViewModelFactory<CreateRoomViewModel, CreateRoomViewState> {

        /**
         * Needs an activity context: the cast throws for a fragment context, and any other
         * activity type throws IllegalStateException.
         */
        override fun create(viewModelContext: ViewModelContext, state: CreateRoomViewState): CreateRoomViewModel? {
            val factory = when (val activity = (viewModelContext as ActivityViewModelContext).activity) {
                is CreateRoomActivity    -> activity.createRoomViewModelFactory
                is RoomDirectoryActivity -> activity.createRoomViewModelFactory
                else                     -> throw IllegalStateException("No CreateRoomViewModel.Factory in $activity")
            }
            return factory.create(state)
        }
    }

    /**
     * Reset goes back to an empty name, both switches off and an Uninitialized request, which
     * shows the enabled empty form again.
     */
    override fun handle(action: CreateRoomAction) {
        when (action) {
            is CreateRoomAction.SetName              -> setState { copy(roomName = action.name) }
            is CreateRoomAction.SetIsPublic          -> setState { copy(isPublic = action.isPublic) }
            is CreateRoomAction.SetIsInRoomDirectory -> setState { copy(isInRoomDirectory = action.isInRoomDirectory) }
            is CreateRoomAction.Create               -> createRoom()
            is CreateRoomAction.Reset                -> setState { CreateRoomViewState() }
        }
    }

    private fun createRoom() = withState { state ->
        if (state.asyncCreateRoomRequest is Loading) return@withState
        // Set before the call, so the fragment disables the button and the controller shows the
        // spinner.
        setState { copy(asyncCreateRoomRequest = Loading()) }
        // Built from the state read at the start, before Loading was set. The two switches are
        // independent: with the name "  ", the directory switch on and the public switch off, the
        // request has no name, PUBLIC directory visibility and the private-chat preset.
        val params = CreateRoomParams(
                name = state.roomName.takeIf { it.isNotBlank() },
                visibility = if (state.isInRoomDirectory) RoomDirectoryVisibility.PUBLIC else RoomDirectoryVisibility.PRIVATE,
                preset = if (state.isPublic) CreateRoomPreset.PRESET_PUBLIC_CHAT else CreateRoomPreset.PRESET_PRIVATE_CHAT
        )
        // Each callback replaces Loading with the outcome; on success the value is the id of the
        // new room.
        session.createRoom(params, object : MatrixCallback<String> {
            override fun onSuccess(data: String) {
                setState { copy(asyncCreateRoomRequest = Success(data)) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(asyncCreateRoomRequest = Fail(failure)) }
            }
        })
    }
}
