/*
 * Rebuilds each request as a curl command line made of the method, body, headers and URL. It logs
 * that line through the given logger and then forwards the request unchanged.
 */
package im.vector.matrix.android.internal.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import java.nio.charset.Charset

/**
 * Logs each request as the curl command that repeats it.
 */
internal class CurlLoggingInterceptor(private val logger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT)
    : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var compressed = false

        var curlCmd = "curl"
        curlCmd += " -X " + request.method

        val requestBody = request.body
        if (requestBody != null) {
            // The body is written to a separate buffer and read back as text in the content type's
            // charset, falling back to UTF-8. Newlines become \n so that the command stays on one
            // line.
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val charset = requestBody.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
            curlCmd += " --data $'" + buffer.readString(charset).replace("\n", "\\n") + "'"
        }

        val headers = request.headers
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            val value = headers.value(i)
            // A gzip Accept-Encoding header adds --compressed, so curl decompresses the answer
            // before json.tool reads it.
            if ("Accept-Encoding".equals(name, ignoreCase = true) && "gzip".equals(value, ignoreCase = true)) {
                compressed = true
            }
            curlCmd += " -H \"$name: $value\""
        }

        curlCmd += (if (compressed) " --compressed " else " ") + "'" + request.url.toString()
                // Replace localhost for emulator by localhost for shell
                .replace("://10.0.2.2:8080/", "://127.0.0.1:8080/") + "'"

        // Add Json formatting
        curlCmd += " | python -m json.tool"

        logger.log("--- cURL (" + request.url + ")")
        logger.log(curlCmd)

        return chain.proceed(request)
    }
}
