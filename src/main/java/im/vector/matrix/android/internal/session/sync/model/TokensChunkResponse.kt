package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

/**
 * A page of items between two pagination tokens, with the state events that the page needs.
 */
@JsonClass(generateAdapter = true)
data class TokensChunkResponse<T>(
        @Json(name = "start") val start: String? = null,
        @Json(name = "end") val end: String? = null,
        @Json(name = "chunk") val chunk: List<T>? = null,
        @Json(name = "state") val stateEvents: List<Event>? = null
)
