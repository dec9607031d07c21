package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.JsonClass

/**
 * A third party id being validated during a registration, kept with the request token answer and the
 * registration params to send again once the id is validated.
 */
@JsonClass(generateAdapter = true)
data class ThreePidData(
        val email: String,
        val msisdn: String,
        val country: String,
        val addThreePidRegistrationResponse: AddThreePidRegistrationResponse,
        val registrationParams: RegistrationParams
)
