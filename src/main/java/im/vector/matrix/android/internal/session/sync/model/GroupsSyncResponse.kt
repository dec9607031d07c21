package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The groups section of a sync, by group id.
 */
@JsonClass(generateAdapter = true)
data class GroupsSyncResponse(
        /** The groups that the user joined. */
        @Json(name = "join") val join: Map<String, Any> = emptyMap(),
        /** The groups that the user is invited to. */
        @Json(name = "invite") val invite: Map<String, InvitedGroupSync> = emptyMap(),
        /** The groups that the user left. */
        @Json(name = "leave") val leave: Map<String, Any> = emptyMap()
)
