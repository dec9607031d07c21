/*
 * Turns a Matrix user id into a WellknownResult in steps, and each step may stop early. It takes
 * the domain after the first colon, fetches that domain's discovery JSON and parses it. It then
 * checks that the named homeserver answers its versions request, and finally checks any identity
 * server entry. Every request builds its own AuthAPI for the base URL it targets.
 */
package im.vector.matrix.android.internal.wellknown

import dagger.Lazy
import im.vector.matrix.android.api.auth.data.DiscoveryInformation
import im.vector.matrix.android.api.auth.data.WellknownResult
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.auth.AuthAPI
import im.vector.matrix.android.internal.auth.version.Versions
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import okhttp3.OkHttpClient
import javax.inject.Inject

internal interface GetWellknownTask : Task<GetWellknownTask.Params, WellknownResult> {
    data class Params(
            val matrixId: String
    )
}

/**
 * Server discovery, as the client-server spec describes it: reads https://domain/.well-known/matrix/client, then checks
 * that the homeserver that it names answers.
 */
internal class DefaultGetWellknownTask @Inject constructor(
        private val okHttpClient: Lazy<OkHttpClient>,
        private val retrofitFactory: RetrofitFactory
) : GetWellknownTask {

    override suspend fun execute(params: GetWellknownTask.Params): WellknownResult {
        // Only ids starting with "@" count. The domain is everything after the first colon, port
        // included, so "@u:host:8448" gives "host:8448". "@u" gives "" and "u:host" gives null,
        // and both end in InvalidMatrixId.
        val domain = params.matrixId.takeIf { it.startsWith("@") }?.substringAfter(":", "")
        if (domain.isNullOrEmpty()) {
            return WellknownResult.InvalidMatrixId
        }
        val wellKnownContent = try {
            executeRequest<JsonDict> {
                apiCall = buildAuthAPI("https://$domain").getWellKnown()
            }
        } catch (throwable: Throwable) {
            // A 404 means the domain publishes no discovery file, which gives Ignore. Any other
            // failure gives FailPrompt, including one with no HTTP code, since null never equals
            // 404.
            return if (throwable.httpCode() == 404) WellknownResult.Ignore else WellknownResult.FailPrompt
        }
        // A parse error and a null parse result both end in FailPrompt.
        val wellKnown = runCatching { MoshiProvider.providesMoshi().adapter(DiscoveryInformation::class.java).fromJsonValue(wellKnownContent) }
                .getOrNull() ?: return WellknownResult.FailPrompt

        val homeServerBaseUrl = wellKnown.homeServer?.baseURL
        if (homeServerBaseUrl.isNullOrBlank()) {
            return WellknownResult.FailPrompt
        }
        // A base URL that doesn't answer the versions request gives FailError, unlike the prompts
        // above.
        if (!isHomeServer(homeServerBaseUrl)) {
            return WellknownResult.FailError
        }
        // An absent identity server entry is allowed and yields null. A present entry with a
        // missing or blank base URL gives FailError.
        val identityServerBaseUrl = if (wellKnown.identityServer != null) {
            wellKnown.identityServer.baseURL?.takeIf { it.isNotBlank() } ?: return WellknownResult.FailError
        } else {
            null
        }
        return WellknownResult.Prompt(homeServerBaseUrl, identityServerBaseUrl, wellKnown, wellKnownContent)
    }

    private suspend fun isHomeServer(baseUrl: String): Boolean {
        return try {
            executeRequest<Versions> {
                apiCall = buildAuthAPI(baseUrl).versions()
            }
            true
        } catch (throwable: Throwable) {
            false
        }
    }

    private fun buildAuthAPI(baseUrl: String): AuthAPI {
        return retrofitFactory.create(okHttpClient, baseUrl).create(AuthAPI::class.java)
    }

    /**
     * Only these two server failure types carry an HTTP code; every other throwable maps to null.
     */
    private fun Throwable.httpCode(): Int? = when (this) {
        is Failure.ServerError      -> httpCode
        is Failure.OtherServerError -> httpCode
        else                        -> null
    }
}
