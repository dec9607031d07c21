package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

/**
 * The timeline of a room in a sync. When limited, events are missing before these ones, and prevToken
 * paginates back to them.
 */
@JsonClass(generateAdapter = true)
data class RoomSyncTimeline(
        @Json(name = "events") val events: List<Event> = emptyList(),
        @Json(name = "limited") val limited: Boolean = false,
        @Json(name = "prev_batch") val prevToken: String? = null
)
