/*
 * Turns any failure into a message for the user. A network failure is judged by the kind of its
 * I/O exception, a server error by its Matrix error code, and anything else by its own localized
 * message. Every branch that gives null or an empty result falls through to the unknown-error
 * string at the end, so the result is never null.
 */
package im.vector.riotx.core.error

import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLException

interface ErrorFormatter {
    /** [signIn]: the error of a sign-in, whose refusal (M_FORBIDDEN) means a wrong user name or password. */
    fun toHumanReadable(throwable: Throwable?, signIn: Boolean = false): String
}

class DefaultErrorFormatter @Inject constructor(
        private val stringProvider: StringProvider
) : ErrorFormatter {

    override fun toHumanReadable(throwable: Throwable?, signIn: Boolean): String {
        return when (throwable) {
            // A null throwable gives null here on purpose, so that it reaches the unknown-error
            // fallback below.
            null                         -> null
            is Failure.NetworkConnection -> {
                when (throwable.ioException) {
                    is SocketTimeoutException -> stringProvider.getString(R.string.error_network_timeout)
                    is UnknownHostException   -> stringProvider.getString(R.string.login_error_unknown_host)
                    is SSLException           -> stringProvider.getString(R.string.login_error_ssl_peer_unverified)
                    else                      -> stringProvider.getString(R.string.error_no_network)
                }
            }
            is Failure.ServerError       -> {
                when {
                    // M_FORBIDDEN means wrong credentials only when signIn is set; otherwise it
                    // falls to the else branch and shows the server's own text.
                    throwable.error.code == MatrixError.M_FORBIDDEN && signIn -> {
                        stringProvider.getString(R.string.auth_invalid_login_param)
                    }
                    throwable.error.code == MatrixError.M_USER_IN_USE     -> {
                        stringProvider.getString(R.string.login_signup_error_user_in_use)
                    }
                    // Both the code and an HTTP 404 are needed; an M_NOT_FOUND with any other HTTP
                    // code shows the server's message instead.
                    throwable.error.code == MatrixError.M_NOT_FOUND
                            && throwable.httpCode == HttpURLConnection.HTTP_NOT_FOUND -> {
                        stringProvider.getString(R.string.login_error_no_homeserver_found)
                    }
                    throwable.error.code == MatrixError.M_LIMIT_EXCEEDED  -> {
                        stringProvider.getString(R.string.login_error_limit_exceeded)
                    }
                    else                                                 -> {
                        // The server's message comes first, then the bare code: a message of ""
                        // with the code "M_UNKNOWN" gives "M_UNKNOWN", and if both are empty the
                        // null falls to the fallback.
                        throwable.error.message.takeIf { it.isNotEmpty() }
                                ?: throwable.error.code.takeIf { it.isNotEmpty() }
                    }
                }
            }
            else                         -> throwable.localizedMessage
        }
                ?: stringProvider.getString(R.string.unknown_error)
    }
}
