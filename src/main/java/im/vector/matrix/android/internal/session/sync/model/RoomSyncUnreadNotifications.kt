package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

/**
 * Every field defaults to null, so a missing key and an explicit null read the same.
 */
@JsonClass(generateAdapter = true)
data class RoomSyncUnreadNotifications(
        @Json(name = "events") val events: List<Event>? = null,
        @Json(name = "notification_count") val notificationCount: Int? = null,
        @Json(name = "highlight_count") val highlightCount: Int? = null
)
