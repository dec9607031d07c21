/*
 * Holds the state of both user-picking screens. Known users come from a live list of the session's
 * users, observed for the whole life of the view model; each update drops excluded ids and
 * refilters with the current filter text. Directory searches go to the homeserver, and each new
 * search cancels the last. Results are stored only if their term is still the latest. The
 * selection is a set of users that select and remove actions change.
 */
package im.vector.riotx.features.userdirectory

import androidx.lifecycle.Observer
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.api.util.Cancelable
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity
import im.vector.riotx.features.invite.InviteUsersToRoomActivity

/**
 * The largest number of results asked of the homeserver's directory per search.
 */
private const val DIRECTORY_SEARCH_LIMIT = 50

/**
 * The users offered for picking: the known ones, filtered as the user types, and those that the homeserver's
 * directory finds; and the users picked.
 */
class UserDirectoryViewModel @AssistedInject constructor(@Assisted initialState: UserDirectoryViewState,
                                                         private val session: Session
) : VectorViewModel<UserDirectoryViewState, UserDirectoryAction, UserDirectoryViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: UserDirectoryViewState): UserDirectoryViewModel
    }

    /**
     * MvRx builds the view model through this companion. It takes the assisted factory from the
     * hosting activity, so only the two activities below can host these screens, and any other
     * activity throws.
     */
    companion object : MvRxViewModelFactory<UserDirectoryViewModel, UserDirectoryViewState> {

        override fun create(viewModelContext: ViewModelContext, state: UserDirectoryViewState): UserDirectoryViewModel? {
            val factory = when (val activity = (viewModelContext as ActivityViewModelContext).activity) {
                is CreateDirectRoomActivity  -> activity.userDirectoryViewModelFactory
                is InviteUsersToRoomActivity -> activity.userDirectoryViewModelFactory
                else                         -> throw IllegalStateException("No UserDirectoryViewModel.Factory in $activity")
            }
            return factory.create(state)
        }
    }

    /**
     * Ids never offered: those from the arguments plus the signed-in user's own. Both the known
     * list and the directory search use them.
     */
    private val excludedUserIds = initialState.excludedUserIds.orEmpty() + session.myUserId
    private val usersLive = session.getUsersLive()
    private var knownUsers: List<User> = emptyList()
    /**
     * Observed without a lifecycle, so updates keep arriving until onCleared removes this
     * observer.
     */
    private val knownUsersObserver = Observer<List<User>> { users ->
        knownUsers = users.filter { it.userId !in excludedUserIds }
        // Refilters with the text already in the state, so a new user list does not lose the
        // current filter.
        withState { filterKnownUsers(it.filterKnownUsersValue) }
    }
    private var directorySearch: Cancelable? = null

    init {
        usersLive.observeForever(knownUsersObserver)
    }

    override fun handle(action: UserDirectoryAction) {
        when (action) {
            is UserDirectoryAction.FilterKnownUsers     -> filterKnownUsers(action.value)
            is UserDirectoryAction.SearchDirectoryUsers -> searchDirectory(action.value)
            is UserDirectoryAction.SelectUser           -> setState { copy(selectedUsers = selectedUsers + action.user) }
            is UserDirectoryAction.RemoveSelectedUser   -> setState { copy(selectedUsers = selectedUsers - action.user) }
        }
    }

    private fun filterKnownUsers(value: String) {
        // Matching uses the trimmed, lowercased filter, but the raw value is stored so the field
        // gets back exactly what was typed. For example, " Al " matches @alice and display name
        // Alan, and an empty filter keeps everyone. Results are sorted case-insensitively by
        // display name, falling back to the user id.
        val filter = value.trim().lowercase()
        val users = knownUsers
                .filter { filter.isEmpty() || it.userId.lowercase().contains(filter) || it.displayName?.lowercase()?.contains(filter) == true }
                .sortedBy { (it.displayName ?: it.userId).lowercase() }
        // Always Success, even when empty; the controller shows the no-result row for that case.
        setState { copy(filterKnownUsersValue = value, knownUsers = Success(users)) }
    }

    private fun searchDirectory(value: String) {
        // Cancels the previous request first. The term checks in the callbacks also drop answers
        // for any term that is no longer current.
        directorySearch?.cancel()
        val term = value.trim()
        // A blank term resets to Uninitialized, which the directory list shows as nothing, and
        // sends no request.
        if (term.isEmpty()) {
            setState { copy(directorySearchTerm = value, directoryUsers = Uninitialized) }
            return
        }
        // The raw value is stored and compared later, while the trimmed term is what is sent.
        setState { copy(directorySearchTerm = value, directoryUsers = Loading()) }
        directorySearch = session.searchUsersDirectory(term, DIRECTORY_SEARCH_LIMIT, excludedUserIds, object : MatrixCallback<List<User>> {
            override fun onSuccess(data: List<User>) {
                // For example, after typing bo and then bob, the state holds bob. A late answer
                // for bo is dropped, because directorySearchTerm no longer equals bo.
                setState { if (directorySearchTerm == value) copy(directoryUsers = Success(data)) else this }
            }

            override fun onFailure(failure: Throwable) {
                setState { if (directorySearchTerm == value) copy(directoryUsers = Fail(failure)) else this }
            }
        })
    }

    override fun onCleared() {
        // Stops the observer and any search in flight, so neither touches the state after the view
        // model is gone.
        usersLive.removeObserver(knownUsersObserver)
        directorySearch?.cancel()
        super.onCleared()
    }
}
