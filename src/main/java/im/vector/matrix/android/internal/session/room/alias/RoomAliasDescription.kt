package im.vector.matrix.android.internal.session.room.alias

import com.squareup.moshi.Json

/** The room that an alias points to, and servers that know it. */
internal data class RoomAliasDescription(
        @Json(name = "room_id") val roomId: String,
        @Json(name = "servers") val servers: List<String> = emptyList()
)
