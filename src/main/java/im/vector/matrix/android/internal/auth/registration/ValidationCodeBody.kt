/*
 * JSON body for code validation; the property code is written as "token", and the other two keep
 * their wire names.
 */
package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationCodeBody(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "sid") val sid: String,
        @Json(name = "token") val code: String
)
