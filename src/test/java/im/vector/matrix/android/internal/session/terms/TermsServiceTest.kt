/*
 * Checks that agreeing to an identity server's terms records the accepted url both on that server
 * and in alice's account data. The test assembles DefaultTermsService by hand from an
 * unauthenticated OkHttp client, an account data source over the store and the terms API. It adds
 * an OpenID token task, an identity register task and an account data update task. It fetches the
 * terms, agrees to them, then reads both records from the homeserver's own state under its lock.
 */
package im.vector.matrix.android.internal.session.terms

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.api.session.terms.GetTermsResponse
import im.vector.matrix.android.api.session.terms.Term
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.identity.DefaultIdentityRegisterTask
import im.vector.matrix.android.internal.session.openid.DefaultGetOpenIdTokenTask
import im.vector.matrix.android.internal.session.openid.OpenIdModule
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class TermsServiceTest : HomeserverTest() {


    @Test
    fun agreeingToTheIdentityServerTermsRecordsThemThereAndInTheAccountData() {
        val s = SessionHarness(homeserver, "alice", "secret")
        val moshi = s.matrixComponent.moshi()
        val retrofitFactory = RetrofitFactory(moshi)
        // dagger.Lazy defers getting the client until first use, and the same lazy client serves
        // both the service and the terms API.
        val unauthenticated = dagger.Lazy { s.matrixComponent.okHttpClient() }
        val termsService = DefaultTermsService_Factory.newInstance(unauthenticated, AccountDataDataSource(s.monarchy, AccountDataMapper(moshi)),
                TermsModule.providesTermsAPI(unauthenticated, retrofitFactory), retrofitFactory,
                DefaultGetOpenIdTokenTask(s.userId, OpenIdModule.providesOpenIdAPI(s.retrofit), s.eventBus), DefaultIdentityRegisterTask(),
                DefaultUpdateUserAccountDataTask(AccountDataModule.providesAccountDataAPI(s.retrofit), s.userId, s.eventBus),
                s.matrixComponent.matrixCoroutineDispatchers(), s.taskExecutor)

        // await turns the callback into a return value; the homeserver's base url is passed as the
        // identity server's url.
        val terms = await<GetTermsResponse> { termsService.getTerms(TermsService.ServiceType.IdentityService, homeserver.baseUrl, it) }
        val url = "${homeserver.baseUrl}_matrix/identity/terms/privacy-1.0.html"
        // Expects one privacy policy term, version 1.0, with an empty set beside it before any
        // agreement.
        assertEquals(GetTermsResponse(listOf(Term("privacy_policy", "1.0", "Privacy Policy", url)), emptySet()), terms)

        // Agrees to that single url, with null as the fourth argument.
        await<Unit> { termsService.agreeToTerms(TermsService.ServiceType.IdentityService, homeserver.baseUrl, listOf(url), null, it) }

        // Reads the homeserver's maps while holding its lock.
        homeserver.lock.withLock {
            assertEquals(setOf(url), homeserver.identityAcceptedTerms[s.userId])
            assertEquals(mapOf("accepted" to listOf(url)), homeserver.users.getValue(s.userId).accountData["m.accepted_terms"])
        }
    }
}
