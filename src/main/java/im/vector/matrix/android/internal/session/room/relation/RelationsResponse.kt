package im.vector.matrix.android.internal.session.room.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

/**
 * A page of the events that relate to an event, with the original event.
 */
@JsonClass(generateAdapter = true)
data class RelationsResponse(
        @Json(name = "chunk") val chunks: List<Event>,
        @Json(name = "original_event") val originalEvent: Event?,
        @Json(name = "next_batch") val nextBatch: String?,
        @Json(name = "prev_batch") val prevBatch: String?
)
