package im.vector.matrix.android.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A room as the homeserver's public room directory lists it.
 */
@JsonClass(generateAdapter = true)
data class PublicRoom(
        @Json(name = "aliases") val aliases: List<String>? = null,
        @Json(name = "canonical_alias") val canonicalAlias: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "num_joined_members") val numJoinedMembers: Int = 0,
        @Json(name = "room_id") val roomId: String,
        @Json(name = "topic") val topic: String? = null,
        /**
         * Whether the room's history can be read without joining.
         */
        @Json(name = "world_readable") val worldReadable: Boolean = false,
        @Json(name = "guest_can_join") val guestCanJoin: Boolean = false,
        @Json(name = "avatar_url") val avatarUrl: String? = null,
        /**
         * Whether users of other homeservers can join; rooms are federated unless created otherwise.
         */
        @Json(name = "m.federate") val isFederated: Boolean = true
)
