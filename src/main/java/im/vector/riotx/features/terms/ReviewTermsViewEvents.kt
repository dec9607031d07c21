/*
 * One-shot outcomes of the accept request; the activity finishes on Success, snackbars a Failure.
 */
package im.vector.riotx.features.terms

import im.vector.riotx.core.platform.VectorViewEvents

sealed class ReviewTermsViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : ReviewTermsViewEvents()
    /** The terms are agreed to. */
    object Success : ReviewTermsViewEvents()
}
