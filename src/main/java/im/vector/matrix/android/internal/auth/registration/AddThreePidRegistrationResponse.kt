package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a requestToken call for an email or a msisdn.
 */
@JsonClass(generateAdapter = true)
data class AddThreePidRegistrationResponse(
        /** The session id of the validation. */
        @Json(name = "sid") val sid: String,
        /** Where to send the received code, when the homeserver validates it itself. */
        @Json(name = "submit_url") val submitUrl: String? = null
)
