package im.vector.matrix.android.internal.auth.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.internal.auth.registration.AddThreePidRegistrationResponse
import im.vector.matrix.android.internal.auth.registration.AuthParams

/**
 * A password reset waiting for the user to follow the link of the mail.
 */
@JsonClass(generateAdapter = true)
internal data class ResetPasswordData(
        val newPassword: String,
        val addThreePidRegistrationResponse: AddThreePidRegistrationResponse
)

/**
 * The body of a password change, proved by a validated email address.
 */
@JsonClass(generateAdapter = true)
internal data class ResetPasswordMailConfirmed(
        @Json(name = "auth") val auth: AuthParams,
        @Json(name = "new_password") val newPassword: String
)
