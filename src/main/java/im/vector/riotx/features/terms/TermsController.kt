/*
 * Renders the terms screen as an Epoxy list from the latest ReviewTermsViewState. update stores
 * the state and asks for a rebuild, and buildModels then produces one checkbox row per term, an
 * error row with retry, or a spinner. Taps and retries go out through the nullable listener, so
 * they are dropped while no listener is set.
 */
package im.vector.riotx.features.terms

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.terms.Term
import im.vector.riotx.core.epoxy.ErrorWithRetryItem_
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.error.ErrorFormatter
import javax.inject.Inject

/**
 * The terms of a service, each with its check box; a spinner while they load, the error and a retry if they don't.
 */
class TermsController @Inject constructor(private val errorFormatter: ErrorFormatter) : EpoxyController() {

    interface Listener {
        fun retry()
        fun setChecked(term: Term, isChecked: Boolean)
        fun review(term: Term)
    }

    var listener: Listener? = null

    private var viewState: ReviewTermsViewState? = null

    fun update(viewState: ReviewTermsViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        // Nothing is shown until update has been called at least once.
        val state = viewState ?: return
        // Any state other than Success or Fail, such as not started or still loading, falls
        // through to the spinner.
        when (val termsList = state.termsList) {
            is Success    -> termsList().forEach { term -> buildTerm(term, state) }
            is Fail       -> ErrorWithRetryItem_()
                    .id("error")
                    .text(errorFormatter.toHumanReadable(termsList.error))
                    .listener { listener?.retry() }
                    .addTo(this)
            else          -> LoadingItem_()
                    .id("loading")
                    .addTo(this)
        }
    }

    /**
     * The term's url is both the row id and the key looked up in acceptedTermUrls, so a row is
     * ticked exactly when its url is among the accepted ones.
     */
    private fun buildTerm(term: Term, state: ReviewTermsViewState) {
        TermItem_()
                .id(term.url)
                .name(term.name)
                .description(term.url)
                .checked(term.url in state.acceptedTermUrls)
                .checkChangeListener { _, isChecked -> listener?.setChecked(term, isChecked) }
                .clickListener { _ -> listener?.review(term) }
                .addTo(this)
    }
}
