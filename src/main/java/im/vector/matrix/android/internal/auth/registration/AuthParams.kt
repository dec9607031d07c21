package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The auth stage sent with a register request.
 */
@JsonClass(generateAdapter = true)
data class AuthParams(
        @Json(name = "type") val type: String,
        @Json(name = "session") val session: String? = null,
        @Json(name = "threepid_creds") val threePidCredentials: ThreePidCredentials? = null,
        /** The answer of the captcha, in an m.login.recaptcha stage. */
        @Json(name = "response") val captchaResponse: String? = null
)
