/*
 * Wraps a room's account data events; a missing events key gives an empty list rather than null.
 */
package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

@JsonClass(generateAdapter = true)
data class RoomSyncAccountData(
        @Json(name = "events")
        val events: List<Event> = emptyList()
)
