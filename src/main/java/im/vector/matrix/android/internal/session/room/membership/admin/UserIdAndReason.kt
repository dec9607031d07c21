/*
 * The request body naming the target user and an optional reason, serialized as user_id and
 * reason.
 */
package im.vector.matrix.android.internal.session.room.membership.admin

import com.squareup.moshi.Json

internal data class UserIdAndReason(
        @Json(name = "user_id") val userId: String,
        @Json(name = "reason") val reason: String? = null
)
