/*
 * Holds the request_token reply as Moshi reads it from JSON, with the snake_case keys mapped onto
 * Kotlin names.
 */
package im.vector.matrix.android.internal.session.openid

import com.squareup.moshi.Json

internal data class OpenIdToken(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "token_type") val tokenType: String,
        @Json(name = "matrix_server_name") val matrixServerName: String,
        // Seconds
        @Json(name = "expires_in") val expiresIn: Int
)
