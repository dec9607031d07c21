package im.vector.matrix.android.internal.network

object HttpHeaders {

    const val Authorization = "Authorization"
    const val UserAgent = "User-Agent"

    const val ContentType = "Content-Type"

    // Only for the timeout of one request, removed before it is sent
    const val ConnectTimeout = "CONNECT_TIMEOUT"
    const val ReadTimeout = "READ_TIMEOUT"
    const val WriteTimeout = "WRITE_TIMEOUT"
}
