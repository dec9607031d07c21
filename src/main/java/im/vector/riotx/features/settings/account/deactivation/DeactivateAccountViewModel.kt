/*
 * Handles two actions. The password toggle flips passwordShown in state. The deactivate request
 * checks the password, marks the request Loading and calls the session. The callback records
 * Success or Fail in state and posts one event for the fragment: Done, InvalidPassword for a
 * refusal, or OtherFailure carrying the error.
 */
package im.vector.riotx.features.settings.account.deactivation

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.platform.VectorViewModel

/**
 * Deactivates the user's account with their password, erasing their data if they ask; the session ends with it.
 */
class DeactivateAccountViewModel @AssistedInject constructor(
        @Assisted initialState: DeactivateAccountViewState,
        private val session: Session
) : VectorViewModel<DeactivateAccountViewState, DeactivateAccountAction, DeactivateAccountViewEvents>(initialState) {

    /**
     * The state is passed in at creation, and the session is injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: DeactivateAccountViewState): DeactivateAccountViewModel
    }

    override fun handle(action: DeactivateAccountAction) {
        when (action) {
            is DeactivateAccountAction.TogglePassword    -> setState { copy(passwordShown = !passwordShown) }
            is DeactivateAccountAction.DeactivateAccount -> handleDeactivateAccount(action)
        }
    }

    private fun handleDeactivateAccount(action: DeactivateAccountAction.DeactivateAccount) {
        // An empty password posts an event and sends nothing, leaving the request state as it was.
        if (action.password.isEmpty()) {
            _viewEvents.post(DeactivateAccountViewEvents.EmptyPassword)
            return
        }
        setState { copy(request = Loading()) }
        session.deactivateAccount(action.password, action.eraseAllData, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                setState { copy(request = Success(Unit)) }
                _viewEvents.post(DeactivateAccountViewEvents.Done)
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(request = Fail(failure)) }
                // A RegistrationFlowError, or a server error with code M_FORBIDDEN, counts as a
                // wrong password; any other failure is passed on for the fragment to show.
                val refused = failure is Failure.RegistrationFlowError ||
                        (failure is Failure.ServerError && failure.error.code == "M_FORBIDDEN")
                _viewEvents.post(if (refused) DeactivateAccountViewEvents.InvalidPassword else DeactivateAccountViewEvents.OtherFailure(failure))
            }
        })
    }

    companion object : MvRxViewModelFactory<DeactivateAccountViewModel, DeactivateAccountViewState> {

        override fun create(viewModelContext: ViewModelContext, state: DeactivateAccountViewState): DeactivateAccountViewModel? {
            // The cast holds only when the view model is made for a fragment, and that fragment
            // has to be a DeactivateAccountFragment.
            val fragment: DeactivateAccountFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.deactivateAccountViewModelFactory.create(state)
        }
    }
}
