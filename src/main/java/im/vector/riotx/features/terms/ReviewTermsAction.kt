/*
 * The three inputs of the terms screen: load the terms, tick or untick one by url, agree.
 */
package im.vector.riotx.features.terms

import im.vector.riotx.core.platform.VectorViewModelAction

sealed class ReviewTermsAction : VectorViewModelAction {
    object LoadTerms : ReviewTermsAction()
    data class MarkTermAsAccepted(val url: String, val accepted: Boolean) : ReviewTermsAction()
    object Accept : ReviewTermsAction()
}
