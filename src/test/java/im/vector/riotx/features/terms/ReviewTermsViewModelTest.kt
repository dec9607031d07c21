/*
 * Accepts an identity server's terms through the review terms view model. The view model must load
 * a single privacy document under the homeserver's base URL. The test marks it accepted, sends
 * Accept and waits for the Success event. The homeserver must then record exactly that URL as
 * accepted for the user.
 */
package im.vector.riotx.features.terms

import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.riotx.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider
import kotlin.concurrent.withLock

class ReviewTermsViewModelTest : SignedInAppTest() {

    @Test
    fun theTermsOfAnIdentityServerAreAcceptedThroughTheReview() {
        val session = signInToApp("l_frank")
        val viewModel = ReviewTermsViewModel_AssistedFactory(Provider { session })
                .create(ReviewTermsViewState(ServiceTermsArgs(TermsService.ServiceType.IdentityService, homeserver.baseUrl)))
        val events = mutableListOf<ReviewTermsViewEvents>()
        viewModel.viewEvents.observe().subscribe { events += it }

        viewModel.handle(ReviewTermsAction.LoadTerms)
        val terms = awaitState(viewModel) { it.termsList is Success }.termsList()!!
        // baseUrl is joined with no slash added, so the expected URL assumes it already ends in
        // one.
        val url = "${homeserver.baseUrl}_matrix/identity/terms/privacy-1.0.html"
        assertEquals(listOf(url), terms.map { it.url })

        viewModel.handle(ReviewTermsAction.MarkTermAsAccepted(url, true))
        // Accept is sent only once the state reports that every term has been accepted.
        awaitState(viewModel) { it.allAccepted() }
        viewModel.handle(ReviewTermsAction.Accept)
        waitUntil { ReviewTermsViewEvents.Success in events }
        // The read happens while holding homeserver.lock, so it does not overlap writes made under
        // the same lock.
        homeserver.lock.withLock { assertEquals(setOf(url), homeserver.identityAcceptedTerms[session.myUserId]) }
    }
}
