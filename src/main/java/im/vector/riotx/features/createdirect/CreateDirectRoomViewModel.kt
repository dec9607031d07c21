/*
 * Turns a set of picked users into one room-creation request. The activity sends the users as an
 * action. The view model records Loading, then asks the session to create a direct, trusted
 * private chat that invites them, and stores the room id or the failure in the state the activity
 * renders. No new request starts while one is in flight.
 */
package im.vector.riotx.features.createdirect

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
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.create.CreateRoomPreset
import im.vector.matrix.android.api.session.user.model.User
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction

/**
 * The single action: the users picked when the create menu item was tapped.
 */
sealed class CreateDirectRoomAction : VectorViewModelAction {
    data class CreateRoomAndInviteSelectedUsers(val selectedUsers: Set<User>) : CreateDirectRoomAction()
}

/** The screen shows the request's result from the state: it has no one-time events. */
sealed class CreateDirectRoomViewEvents : VectorViewEvents

/**
 * Creates a direct room with the users picked, inviting them.
 */
class CreateDirectRoomViewModel @AssistedInject constructor(@Assisted initialState: CreateDirectRoomViewState,
                                                            private val session: Session
) : VectorViewModel<CreateDirectRoomViewState, CreateDirectRoomAction, CreateDirectRoomViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: CreateDirectRoomViewState): CreateDirectRoomViewModel
    }

    companion object : MvRxViewModelFactory<CreateDirectRoomViewModel, CreateDirectRoomViewState> {

        /**
         * Builds the view model through the activity's injected factory, so the assisted Session
         * comes from the activity's injector.
         */
        override fun create(viewModelContext: ViewModelContext, state: CreateDirectRoomViewState): CreateDirectRoomViewModel? {
            // The cast only works when the view model is requested from an activity; a
            // fragment-scoped request would throw ClassCastException.
            val activity: CreateDirectRoomActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.createDirectRoomViewModelFactory.create(state)
        }
    }

    override fun handle(action: CreateDirectRoomAction) {
        when (action) {
            is CreateDirectRoomAction.CreateRoomAndInviteSelectedUsers -> createRoomAndInviteSelectedUsers(action.selectedUsers)
        }
    }

    /**
     * The guard returns without change for an empty set, or while a request is in Loading. A
     * second tap during creation therefore can't create a second room.
     */
    private fun createRoomAndInviteSelectedUsers(selectedUsers: Set<User>) = withState { state ->
        if (selectedUsers.isEmpty() || state.createAndInviteState is Loading) return@withState
        // Loading is set before the call, so a tap that arrives while the request runs hits the
        // guard above.
        setState { copy(createAndInviteState = Loading()) }
        // Each invite is by userId, in the set's order; isDirect marks the room as a direct chat.
        val params = CreateRoomParams(
                invitedUserIds = selectedUsers.map { it.userId },
                isDirect = true,
                preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT
        )
        session.createRoom(params, object : MatrixCallback<String> {
            // data is the new room's id, which the activity opens on Success.
            override fun onSuccess(data: String) {
                setState { copy(createAndInviteState = Success(data)) }
            }

            // The failure is kept in state, and the activity shows it in a snackbar.
            override fun onFailure(failure: Throwable) {
                setState { copy(createAndInviteState = Fail(failure)) }
            }
        })
    }
}
