package im.vector.matrix.android.api.session.room.model.tombstone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content of {@link EventType#STATE_ROOM_TOMBSTONE} event.
 */
@JsonClass(generateAdapter = true)
data class RoomTombstoneContent(
        @Json(name = "body") val body: String? = null,
        /* The new room the client should be visiting. */
        @Json(name = "replacement_room") val replacementRoomId: String?
)
