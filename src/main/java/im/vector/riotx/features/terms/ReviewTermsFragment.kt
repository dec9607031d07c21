/*
 * Lists the terms through TermsController and turns its callbacks into ReviewTermsAction values on
 * the activity-scoped view model. The accept button is enabled only when every listed term is
 * ticked and no accept request is running. onViewCreated starts loading only while the list is
 * Uninitialized, so a recreated view keeps terms already fetched or still in flight.
 */
package im.vector.riotx.features.terms

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.terms.Term
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.webview.VectorWebViewActivity
import javax.inject.Inject

/**
 * The terms of the service to accept, each opened by a click, and the button that agrees to them.
 */
class ReviewTermsFragment @Inject constructor(
        private val termsController: TermsController
) : VectorBaseFragment(), TermsController.Listener {

    private val reviewTermsViewModel: ReviewTermsViewModel by activityViewModel()

    override fun getLayoutResId() = R.layout.fragment_review_terms

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.reviewTermsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setController(termsController)
        }
        termsController.listener = this
        view.findViewById<View>(R.id.reviewTermsAccept).setOnClickListener { reviewTermsViewModel.handle(ReviewTermsAction.Accept) }
        if (withState(reviewTermsViewModel) { it.termsList } is Uninitialized) {
            reviewTermsViewModel.handle(ReviewTermsAction.LoadTerms)
        }
    }

    override fun onDestroyView() {
        termsController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(reviewTermsViewModel) { state ->
        termsController.update(state)
        // The view may be null here, but the controller still gets the state. For example, three
        // terms with two ticked keep the button disabled, and so does a running accept request.
        view?.findViewById<View>(R.id.reviewTermsAccept)?.isEnabled = state.allAccepted() && state.acceptRequest !is Loading
    }

    /**
     * Retry reloads the whole list from Loading.
     */
    override fun retry() = reviewTermsViewModel.handle(ReviewTermsAction.LoadTerms)

    override fun setChecked(term: Term, isChecked: Boolean) =
            reviewTermsViewModel.handle(ReviewTermsAction.MarkTermAsAccepted(term.url, isChecked))

    override fun review(term: Term) {
        startActivity(VectorWebViewActivity.getIntent(requireContext(), term.url, term.name))
    }
}
