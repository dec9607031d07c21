/*
 * Reads optional per-request timeout headers and removes them from the request. It then forwards
 * the request through a chain whose connect, read and write timeouts are set to those values, or
 * left at the chain's own values when a header is absent.
 */
package im.vector.matrix.android.internal.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Lets one request set its own timeouts (in milliseconds) through the headers of [HttpHeaders]; the headers are not sent.
 */
internal class TimeOutInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // A header value is parsed as whole milliseconds; for example, READ_TIMEOUT: 60000 gives
        // one minute. A non-numeric value makes Integer.valueOf throw NumberFormatException, which
        // propagates out of intercept.
        val connectTimeout = request.header(HttpHeaders.ConnectTimeout)?.let { Integer.valueOf(it) } ?: chain.connectTimeoutMillis()
        val readTimeout = request.header(HttpHeaders.ReadTimeout)?.let { Integer.valueOf(it) } ?: chain.readTimeoutMillis()
        val writeTimeout = request.header(HttpHeaders.WriteTimeout)?.let { Integer.valueOf(it) } ?: chain.writeTimeoutMillis()

        val newRequest = request.newBuilder()
                .removeHeader(HttpHeaders.ConnectTimeout)
                .removeHeader(HttpHeaders.ReadTimeout)
                .removeHeader(HttpHeaders.WriteTimeout)
                .build()

        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(newRequest)
    }
}
