/*
 * Holds the ignored users and runs unignore requests. The session's live list is observed from
 * construction until onCleared, and every emission replaces ignoredUsers in the state. An unignore
 * action sets unIgnoreRequest to Loading, then to Success or Fail from the session callback. A
 * failure also posts a Failure view event for the fragment to show. The list is never edited here;
 * it changes only when the live data emits again.
 */
package im.vector.riotx.features.settings.ignored

import androidx.lifecycle.Observer
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.user.model.User
import im.vector.riotx.core.platform.VectorViewModel

/**
 * The users whom the user ignores (the account data that the homeserver keeps), each of them to unignore.
 */
class IgnoredUsersViewModel @AssistedInject constructor(
        @Assisted initialState: IgnoredUsersViewState,
        private val session: Session
) : VectorViewModel<IgnoredUsersViewState, IgnoredUsersAction, IgnoredUsersViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: IgnoredUsersViewState): IgnoredUsersViewModel
    }

    private val ignoredUsersLive = session.getIgnoredUsersLive()
    /**
     * A null emission becomes an empty list, which the controller shows as the placeholder.
     */
    private val ignoredUsersObserver = Observer<List<User>> { setState { copy(ignoredUsers = it.orEmpty()) } }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        ignoredUsersLive.observeForever(ignoredUsersObserver)
    }

    override fun onCleared() {
        ignoredUsersLive.removeObserver(ignoredUsersObserver)
        super.onCleared()
    }

    override fun handle(action: IgnoredUsersAction) {
        when (action) {
            is IgnoredUsersAction.UnIgnore -> handleUnIgnore(action.userId)
        }
    }

    private fun handleUnIgnore(userId: String) {
        // Loading is set before the request starts, so the state shows a request in progress until
        // the callback replaces it.
        setState { copy(unIgnoreRequest = Loading()) }
        session.unIgnoreUserIds(listOf(userId), object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) = setState { copy(unIgnoreRequest = Success(Unit)) }

            override fun onFailure(failure: Throwable) {
                // The state keeps the failure, and the view event below delivers it once to the
                // fragment as a message.
                setState { copy(unIgnoreRequest = Fail(failure)) }
                _viewEvents.post(IgnoredUsersViewEvents.Failure(failure))
            }
        })
    }

    companion object : MvRxViewModelFactory<IgnoredUsersViewModel, IgnoredUsersViewState> {

        /**
         * MvRx calls this to build the view model. The cast means it can only be created for a
         * VectorSettingsIgnoredUsersFragment, whose injected factory supplies the session.
         */
        override fun create(viewModelContext: ViewModelContext, state: IgnoredUsersViewState): IgnoredUsersViewModel? {
            val fragment: VectorSettingsIgnoredUsersFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.ignoredUsersViewModelFactory.create(state)
        }
    }
}
