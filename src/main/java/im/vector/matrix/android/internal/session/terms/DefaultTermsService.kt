/*
 * Fetches the terms of an identity server or integration manager and records the user's acceptance
 * of them. Both public methods run on the task executor's scope and report to a MatrixCallback.
 * Each builds the service url from the base url, a path chosen by service type, and "terms".
 * getTerms pairs the parsed policies with the urls already accepted in the account data.
 * agreeToTerms posts the accepted urls with a bearer token; when the caller gives no token, it
 * gets one from an OpenID token and registration with the service. It then rewrites the
 * accepted-terms account data event with the old and new urls together.
 */
package im.vector.matrix.android.internal.session.terms

import dagger.Lazy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.accountdata.UserAccountDataTypes
import im.vector.matrix.android.api.session.terms.GetTermsResponse
import im.vector.matrix.android.api.session.terms.Term
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.di.Unauthenticated
import im.vector.matrix.android.internal.network.NetworkConstants
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.network.ensureTrailingSlash
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.identity.IdentityAuthAPI
import im.vector.matrix.android.internal.session.identity.IdentityRegisterResponse
import im.vector.matrix.android.internal.session.identity.IdentityRegisterTask
import im.vector.matrix.android.internal.session.openid.GetOpenIdTokenTask
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import okhttp3.OkHttpClient
import java.util.Locale
import javax.inject.Inject

internal class DefaultTermsService @Inject constructor(
        @Unauthenticated private val unauthenticatedOkHttpClient: Lazy<OkHttpClient>,
        private val accountDataDataSource: AccountDataDataSource,
        private val termsAPI: TermsAPI,
        private val retrofitFactory: RetrofitFactory,
        private val getOpenIdTokenTask: GetOpenIdTokenTask,
        private val identityRegisterTask: IdentityRegisterTask,
        private val updateUserAccountDataTask: UpdateUserAccountDataTask,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val taskExecutor: TaskExecutor
) : TermsService {

    override fun getTerms(serviceType: TermsService.ServiceType, baseUrl: String, callback: MatrixCallback<GetTermsResponse>): Cancelable {
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            val termsResponse = executeRequest<TermsResponse> {
                // The trailing slash is ensured first so that the base url and the service path
                // join with exactly one slash between them.
                apiCall = termsAPI.getTerms(baseUrl.ensureTrailingSlash() + serviceType.path() + "terms")
            }
            GetTermsResponse(termsResponse.toTerms(), getAlreadyAcceptedTermUrlsFromAccountData())
        }
    }

    override fun agreeToTerms(serviceType: TermsService.ServiceType,
                              baseUrl: String,
                              agreedUrls: List<String>,
                              token: String?,
                              callback: MatrixCallback<Unit>): Cancelable {
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            val url = baseUrl.ensureTrailingSlash() + serviceType.path()
            // An empty token is treated like a missing one. Both lead to getToken, which makes
            // network calls to the homeserver and then to the service before the agree request can
            // be sent.
            val tokenToUse = token?.takeIf { it.isNotEmpty() } ?: getToken(serviceType, baseUrl, url)
            executeRequest<Unit> {
                apiCall = termsAPI.agreeToTerms(url + "terms", AcceptTermsBody(agreedUrls), "Bearer $tokenToUse")
            }
            // Recorded in the account data too, for the other devices of the user
            val accepted = getAlreadyAcceptedTermUrlsFromAccountData() + agreedUrls
            // This runs only after the agree request returned; if that request throws, the block
            // ends before this step and the account data is left unchanged.
            updateUserAccountDataTask.execute(UpdateUserAccountDataTask.AnyParams(
                    type = UserAccountDataTypes.TYPE_ACCEPTED_TERMS,
                    any = mapOf(ACCEPTED to accepted.toList())
            ))
        }
    }

    /**
     * The token comes in two steps: an OpenID token from the homeserver, then registration with
     * the service using it. The identity service goes through IdentityRegisterTask with an API
     * built on the base url and the unauthenticated client. The integration manager is called
     * directly at url + "account/register" through termsAPI.
     */
    private suspend fun getToken(serviceType: TermsService.ServiceType, baseUrl: String, url: String): String {
        val openIdToken = getOpenIdTokenTask.execute(Unit)
        return when (serviceType) {
            TermsService.ServiceType.IdentityService    -> {
                val identityAuthAPI = retrofitFactory.create(unauthenticatedOkHttpClient, baseUrl).create(IdentityAuthAPI::class.java)
                identityRegisterTask.execute(IdentityRegisterTask.Params(identityAuthAPI, openIdToken)).token
            }
            TermsService.ServiceType.IntegrationManager ->
                executeRequest<IdentityRegisterResponse> { apiCall = termsAPI.register(url + "account/register", openIdToken) }.token
        }
    }

    /**
     * A missing event, or an "accepted" entry that is absent or not a list, gives an empty set;
     * items that are not strings are dropped.
     */
    private fun getAlreadyAcceptedTermUrlsFromAccountData(): Set<String> {
        val content = accountDataDataSource.getAccountDataEvent(UserAccountDataTypes.TYPE_ACCEPTED_TERMS)?.content
        return (content?.get(ACCEPTED) as? List<*>)?.filterIsInstance<String>()?.toSet().orEmpty()
    }

    private fun TermsService.ServiceType.path() = when (this) {
        TermsService.ServiceType.IntegrationManager -> NetworkConstants.URI_INTEGRATION_MANAGER_PATH
        TermsService.ServiceType.IdentityService    -> NetworkConstants.URI_IDENTITY_PATH_V2
    }

    /** Each policy in the user's language, else in English, else in the first language that it has. */
    private fun TermsResponse.toTerms(): List<Term> {
        // Only the language code of the default locale is used, for example "fr" for a French
        // locale, because policy entries are keyed by language code.
        val language = Locale.getDefault().language
        return policies.orEmpty().mapNotNull { (policyName, policy) ->
            val map = policy as? Map<*, *> ?: return@mapNotNull null
            val version = map["version"] as? String ?: return@mapNotNull null
            // Fallback order is the user's language, then English, then the first value that is
            // itself an object, which passes over the "version" string. For
            // {"version":"1","de":{...}} and a French locale, the "de" entry is used.
            val localized = (map[language] ?: map["en"] ?: map.values.firstOrNull { it is Map<*, *> }) as? Map<*, *>
            val name = localized?.get("name") as? String
            val url = localized?.get("url") as? String
            // A policy whose chosen entry lacks a string name or url is dropped.
            if (name == null || url == null) null else Term(policyName, version, name, url)
        }
    }

    companion object {
        private const val ACCEPTED = "accepted"
    }
}
