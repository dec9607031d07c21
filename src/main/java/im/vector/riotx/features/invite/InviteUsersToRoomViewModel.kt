/*
 * Turns the invite action into a chain of invite requests, one at a time, and reports to the
 * activity as view events. It posts Loading once, then either Failure at the first error or
 * Success with a message naming the users. Each next invite starts only from the previous one's
 * success callback, carried along by the index. The view model is built through the activity's
 * injected assisted factory and looks the room up once, at construction.
 */
package im.vector.riotx.features.invite

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.user.model.User
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.resources.StringProvider

sealed class InviteUsersToRoomAction : VectorViewModelAction {
    data class InviteSelectedUsers(val selectedUsers: Set<User>) : InviteUsersToRoomAction()
}

sealed class InviteUsersToRoomViewEvents : VectorViewEvents {
    object Loading : InviteUsersToRoomViewEvents()
    data class Failure(val throwable: Throwable) : InviteUsersToRoomViewEvents()
    data class Success(val successMessage: String) : InviteUsersToRoomViewEvents()
}

/**
 * Invites the users picked to the room, one after the other.
 */
class InviteUsersToRoomViewModel @AssistedInject constructor(@Assisted initialState: InviteUsersToRoomViewState,
                                                             private val session: Session,
                                                             private val stringProvider: StringProvider
) : VectorViewModel<InviteUsersToRoomViewState, InviteUsersToRoomAction, InviteUsersToRoomViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: InviteUsersToRoomViewState): InviteUsersToRoomViewModel
    }

    companion object : MvRxViewModelFactory<InviteUsersToRoomViewModel, InviteUsersToRoomViewState> {

        override fun create(viewModelContext: ViewModelContext, state: InviteUsersToRoomViewState): InviteUsersToRoomViewModel? {
            val activity: InviteUsersToRoomActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.inviteUsersToRoomViewModelFactory.create(state)
        }
    }

    /**
     * This assumes the room exists in the session. A missing room makes the view model's
     * construction throw.
     */
    private val room = session.getRoom(initialState.roomId)!!

    override fun handle(action: InviteUsersToRoomAction) {
        when (action) {
            is InviteUsersToRoomAction.InviteSelectedUsers -> inviteUsersToRoom(action.selectedUsers.toList())
        }
    }

    private fun inviteUsersToRoom(selectedUsers: List<User>) {
        // An empty selection posts no event, so the waiting view never shows.
        if (selectedUsers.isEmpty()) return
        _viewEvents.post(InviteUsersToRoomViewEvents.Loading)
        inviteFrom(selectedUsers, 0)
    }

    private fun inviteFrom(users: List<User>, index: Int) {
        // This is reached only after every invite has succeeded, as index runs from 0 up to
        // users.size.
        if (index == users.size) {
            _viewEvents.post(InviteUsersToRoomViewEvents.Success(successMessage(users)))
            return
        }
        room.invite(users[index].userId, callback = object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                inviteFrom(users, index + 1)
            }

            override fun onFailure(failure: Throwable) {
                // This ends the chain. Users after the failed one are not invited, and those
                // before it stay invited.
                _viewEvents.post(InviteUsersToRoomViewEvents.Failure(failure))
            }
        })
    }

    private fun successMessage(users: List<User>): String {
        val names = users.map { it.displayName ?: it.userId }
        // The list is never empty here, since inviteUsersToRoom returns early on an empty
        // selection. Example: for Alice, Bob and Carol, the plural branch gets quantity 2 and the
        // arguments Alice and 2.
        return when (names.size) {
            1    -> stringProvider.getString(R.string.invitation_sent_to_one_user, names[0])
            2    -> stringProvider.getString(R.string.invitations_sent_to_two_users, names[0], names[1])
            else -> stringProvider.getQuantityString(R.plurals.invitations_sent_to_one_and_more_users, names.size - 1, names[0], names.size - 1)
        }
    }
}
