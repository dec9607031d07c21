package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer of a submit url to a validation code: {"success": true} when the code was accepted.
 */
@JsonClass(generateAdapter = true)
data class SuccessResult(
        @Json(name = "success") val success: Boolean
)
