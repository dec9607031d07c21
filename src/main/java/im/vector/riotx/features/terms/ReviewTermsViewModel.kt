/*
 * Loads the terms of one service through the session and sends the user's agreement back. Ticks
 * are kept in the state as a set of term urls, and a successful load replaces that set with the
 * urls the server reports as already accepted. Accept runs only when the url of every loaded term
 * is in the set; its result goes both into acceptRequest and out as a one-shot view event. The
 * companion builds the view model through the factory injected into ReviewTermsActivity.
 */
package im.vector.riotx.features.terms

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
import im.vector.matrix.android.api.session.terms.GetTermsResponse
import im.vector.riotx.core.platform.VectorViewModel

/**
 * The terms of an identity server or an integration manager, through the session's terms service: each to accept,
 * then the agreement.
 */
class ReviewTermsViewModel @AssistedInject constructor(
        @Assisted initialState: ReviewTermsViewState,
        private val session: Session
) : VectorViewModel<ReviewTermsViewState, ReviewTermsAction, ReviewTermsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: ReviewTermsViewState): ReviewTermsViewModel
    }

    companion object : MvRxViewModelFactory<ReviewTermsViewModel, ReviewTermsViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: ReviewTermsViewState): ReviewTermsViewModel? {
            return (viewModelContext as ActivityViewModelContext).activity<ReviewTermsActivity>().viewModelFactory.create(state)
        }
    }

    override fun handle(action: ReviewTermsAction) {
        when (action) {
            ReviewTermsAction.LoadTerms             -> loadTerms()
            is ReviewTermsAction.MarkTermAsAccepted -> setState {
                // Set semantics: ticking a term twice adds its url only once, and unticking a url
                // that is absent changes nothing.
                copy(acceptedTermUrls = if (action.accepted) acceptedTermUrls + action.url else acceptedTermUrls - action.url)
            }
            ReviewTermsAction.Accept                -> acceptTerms()
        }
    }

    /**
     * The service type and url are read from the state when the call starts, and termsList turns
     * to Loading at once, before any answer arrives.
     */
    private fun loadTerms() = withState { state ->
        setState { copy(termsList = Loading()) }
        session.getTerms(state.termsArgs.type, state.termsArgs.baseURL, object : MatrixCallback<GetTermsResponse> {
            override fun onSuccess(data: GetTermsResponse) {
                // Terms agreed to before show as accepted
                setState { copy(termsList = Success(data.terms), acceptedTermUrls = data.alreadyAcceptedTermUrls) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(termsList = Fail(failure)) }
            }
        })
    }

    /**
     * Returns without sending a request when any term is unticked or the list is not loaded,
     * because allAccepted is then false.
     */
    private fun acceptTerms() = withState { state ->
        if (!state.allAccepted()) return@withState
        setState { copy(acceptRequest = Loading()) }
        // The ticked urls are sent as a list, together with the token from the arguments, which
        // may be null.
        session.agreeToTerms(state.termsArgs.type, state.termsArgs.baseURL, state.acceptedTermUrls.toList(), state.termsArgs.token,
                object : MatrixCallback<Unit> {
                    override fun onSuccess(data: Unit) {
                        setState { copy(acceptRequest = Success(Unit)) }
                        _viewEvents.post(ReviewTermsViewEvents.Success)
                    }

                    override fun onFailure(failure: Throwable) {
                        // A failure is kept in the state and also posted once as an event.
                        setState { copy(acceptRequest = Fail(failure)) }
                        _viewEvents.post(ReviewTermsViewEvents.Failure(failure))
                    }
                })
    }
}
