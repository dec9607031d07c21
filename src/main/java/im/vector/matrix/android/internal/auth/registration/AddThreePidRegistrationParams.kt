package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for a validation code: an [email], or a [msisdn] with its [countryCode].
 * [sendAttempt] grows by one each time the client asks the code to be sent again.
 */
@JsonClass(generateAdapter = true)
internal data class AddThreePidRegistrationParams(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "send_attempt") val sendAttempt: Int,
        @Json(name = "email") val email: String? = null,
        @Json(name = "phone_number") val msisdn: String? = null,
        @Json(name = "country") val countryCode: String? = null
)
