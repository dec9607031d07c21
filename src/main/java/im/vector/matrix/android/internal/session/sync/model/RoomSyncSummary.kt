package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The summary of a room in a sync, used to name it when members are lazy loaded.
 */
@JsonClass(generateAdapter = true)
data class RoomSyncSummary(
        /** The users to name the room after, when it has no name nor canonical alias. */
        @Json(name = "m.heroes") val heroes: List<String> = emptyList(),
        @Json(name = "m.joined_member_count") val joinedMembersCount: Int? = null,
        @Json(name = "m.invited_member_count") val invitedMembersCount: Int? = null
)
