package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

/**
 * The presence section of a sync.
 */
@JsonClass(generateAdapter = true)
data class PresenceSyncResponse(
        @Json(name = "events") val events: List<Event>? = null
)
