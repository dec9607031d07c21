package im.vector.matrix.android.api.failure

import com.squareup.moshi.Json

/**
 * The error that a homeserver answers with: a code such as M_FORBIDDEN and a message.
 */
data class MatrixError(
        @Json(name = "errcode") val code: String,
        @Json(name = "error") val message: String,
        // For M_CONSENT_NOT_GIVEN: where the user accepts the terms
        @Json(name = "consent_uri") val consentUri: String? = null,
        // For M_UNKNOWN_TOKEN: true when the user may sign in again and keep the session's data
        @Json(name = "soft_logout") val isSoftLogout: Boolean? = null
) {

    companion object {
        const val M_FORBIDDEN = "M_FORBIDDEN"
        const val M_CONSENT_NOT_GIVEN = "M_CONSENT_NOT_GIVEN"
        const val M_UNKNOWN = "M_UNKNOWN"
        const val M_UNKNOWN_TOKEN = "M_UNKNOWN_TOKEN"
        const val M_MISSING_TOKEN = "M_MISSING_TOKEN"
        const val M_BAD_JSON = "M_BAD_JSON"
        const val M_NOT_JSON = "M_NOT_JSON"
        const val M_NOT_FOUND = "M_NOT_FOUND"
        const val M_LIMIT_EXCEEDED = "M_LIMIT_EXCEEDED"
        const val M_USER_IN_USE = "M_USER_IN_USE"
        const val M_INVALID_USERNAME = "M_INVALID_USERNAME"
        const val M_THREEPID_IN_USE = "M_THREEPID_IN_USE"
        const val M_THREEPID_NOT_FOUND = "M_THREEPID_NOT_FOUND"
        const val M_UNAUTHORIZED = "M_UNAUTHORIZED"
        const val M_UNRECOGNIZED = "M_UNRECOGNIZED"
    }
}
