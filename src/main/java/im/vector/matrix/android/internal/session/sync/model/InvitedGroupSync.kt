package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A group invite in a sync.
 */
@JsonClass(generateAdapter = true)
data class InvitedGroupSync(
        /** The user who sent the invite. */
        @Json(name = "inviter") val inviter: String? = null
)
