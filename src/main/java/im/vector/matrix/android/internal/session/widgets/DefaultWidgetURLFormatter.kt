/*
 * Builds the URL a widget is loaded with by appending query parameters. When the URL belongs to
 * the preferred integration manager, or the whitelist is bypassed, the session's scalar token for
 * that manager is added first. The token comes from GetScalarTokenTask, keyed by the manager's
 * REST URL.
 */
package im.vector.matrix.android.internal.session.widgets

import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.session.widgets.WidgetURLFormatter
import im.vector.matrix.android.internal.network.ensureTrailingSlash
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager
import im.vector.matrix.android.internal.session.widgets.token.GetScalarTokenTask
import java.net.URLEncoder
import javax.inject.Inject

internal class DefaultWidgetURLFormatter @Inject constructor(private val integrationManager: IntegrationManager,
                                                             private val getScalarTokenTask: GetScalarTokenTask,
                                                             private val matrixConfiguration: MatrixConfiguration) : WidgetURLFormatter {

    /**
     * Adds [params] to the url and, for a url of the preferred integration manager (or with [bypassWhitelist]),
     * the session's scalar token on it.
     */
    override suspend fun format(baseUrl: String, params: Map<String, String>, forceFetchScalarToken: Boolean, bypassWhitelist: Boolean): String {
        val config = integrationManager.getPreferredConfig()
        // The token is fetched only in this branch, so URLs that don't match make no network call.
        val allParams = if (bypassWhitelist || isWhiteListed(baseUrl, config.uiUrl, config.restUrl)) {
            // The REST URL gets a trailing slash because Retrofit requires a base URL ending in
            // "/". The same string then keys the token store.
            val token = getScalarTokenTask.execute(GetScalarTokenTask.Params(config.restUrl.ensureTrailingSlash(), forceFetchScalarToken))
            // The token comes first in the map; a params key named scalar_token replaces it,
            // because later entries win in Map plus.
            mapOf("scalar_token" to token) + params
        } else {
            params
        }
        // With no token and no params, the URL is returned unchanged.
        if (allParams.isEmpty()) return baseUrl
        val query = allParams.entries.joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value, "utf-8")}" }
        return baseUrl + (if ("?" in baseUrl) "&" else "?") + query
    }

    private fun isWhiteListed(url: String, vararg allowed: String): Boolean {
        // allowed holds the preferred config's UI and REST URLs. The configured integration UI URL
        // is also accepted.
        return allowed.any { url.startsWith(it) } || url.startsWith(matrixConfiguration.integrationUIUrl)
    }
}
