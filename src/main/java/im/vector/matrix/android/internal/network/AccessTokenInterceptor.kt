/*
 * Asks the token provider on every request, so a changed token applies from the next call on.
 */
package im.vector.matrix.android.internal.network

import im.vector.matrix.android.internal.network.token.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the access token of [accessTokenProvider] to each request. */
internal class AccessTokenInterceptor(private val accessTokenProvider: AccessTokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With no token, the request goes on untouched; with token "abc", the header becomes
        // "Bearer abc" and replaces any Authorization header already set.
        accessTokenProvider.getToken()?.let {
            request = request.newBuilder().header(HttpHeaders.Authorization, "Bearer $it").build()
        }
        return chain.proceed(request)
    }
}
