/*
 * Returns a scalar token for one integration manager URL. A stored token is checked against the
 * manager's account endpoint and reused if the check succeeds. With no stored token, with
 * forceRefresh, or on a 401 or 403 answer, an OpenID token from the homeserver is exchanged at the
 * register endpoint, and the new token is stored. Other failures propagate. The API provider and
 * the token store are both keyed by the same serverUrl string.
 */
package im.vector.matrix.android.internal.session.widgets.token

import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.openid.GetOpenIdTokenTask
import im.vector.matrix.android.internal.session.widgets.RegisterWidgetResponse
import im.vector.matrix.android.internal.session.widgets.WidgetsAPI
import im.vector.matrix.android.internal.session.widgets.WidgetsAPIProvider
import im.vector.matrix.android.internal.task.Task
import java.net.HttpURLConnection
import javax.inject.Inject

/** The session's scalar token on an integration manager: the stored one, else a new one got with an OpenID token. */
internal interface GetScalarTokenTask : Task<GetScalarTokenTask.Params, String> {
    data class Params(
            val serverUrl: String,
            val forceRefresh: Boolean = false
    )
}

/**
 * Sent as the v query parameter on both calls to the manager.
 */
private const val WIDGET_API_VERSION = "1.1"

internal class DefaultGetScalarTokenTask @Inject constructor(private val widgetsAPIProvider: WidgetsAPIProvider,
                                                             private val scalarTokenStore: ScalarTokenStore,
                                                             private val getOpenIdTokenTask: GetOpenIdTokenTask) : GetScalarTokenTask {

    override suspend fun execute(params: GetScalarTokenTask.Params): String {
        val widgetsAPI = widgetsAPIProvider.get(params.serverUrl)
        val storedToken = scalarTokenStore.getToken(params.serverUrl)
        // forceRefresh skips the validation call entirely.
        if (params.forceRefresh || storedToken == null) {
            return getNewScalarToken(widgetsAPI, params.serverUrl)
        }
        return try {
            // The response body is ignored; only whether the call succeeds matters.
            executeRequest<JsonDict> { apiCall = widgetsAPI.validateToken(storedToken, WIDGET_API_VERSION) }
            storedToken
        } catch (failure: Failure.ServerError) {
            // The manager forgot the token: get another one
            if (failure.httpCode != HttpURLConnection.HTTP_FORBIDDEN && failure.httpCode != HttpURLConnection.HTTP_UNAUTHORIZED) throw failure
            // The rejected token is removed first. If getting a new one fails, the next call
            // registers again instead of validating a dead token.
            scalarTokenStore.clearToken(params.serverUrl)
            getNewScalarToken(widgetsAPI, params.serverUrl)
        }
    }

    private suspend fun getNewScalarToken(widgetsAPI: WidgetsAPI, serverUrl: String): String {
        // The OpenID token from the homeserver becomes the body of the register call.
        val openId = getOpenIdTokenTask.execute(Unit)
        val registerWidgetResponse = executeRequest<RegisterWidgetResponse> {
            apiCall = widgetsAPI.register(openId, WIDGET_API_VERSION)
        }
        // A response without scalar_token fails instead of storing null.
        val token = registerWidgetResponse.scalarToken ?: throw IllegalStateException("Scalar token is null")
        // Stored under the URL the caller passed, so the next call with that URL finds it.
        scalarTokenStore.setToken(serverUrl, token)
        return token
    }
}
