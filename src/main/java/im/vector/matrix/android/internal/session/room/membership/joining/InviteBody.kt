/*
 * The JSON body of an invite, naming the invited user and an optional reason.
 */
package im.vector.matrix.android.internal.session.room.membership.joining

import com.squareup.moshi.Json

internal data class InviteBody(
        @Json(name = "user_id") val userId: String,
        @Json(name = "reason") val reason: String? = null
)
