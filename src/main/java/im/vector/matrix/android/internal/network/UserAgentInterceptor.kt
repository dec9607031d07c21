/*
 * Sets the User-Agent header of every outgoing request to the holder's value, replacing any value
 * already there, then passes the rebuilt request on.
 */
package im.vector.matrix.android.internal.network

import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

internal class UserAgentInterceptor @Inject constructor(private val userAgentHolder: UserAgentHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val newRequestBuilder = request.newBuilder()
        newRequestBuilder.header(HttpHeaders.UserAgent, userAgentHolder.userAgent)
        request = newRequestBuilder.build()
        return chain.proceed(request)
    }
}
