package im.vector.matrix.android.internal.session.room.read

import com.squareup.moshi.Json

/** The content of an m.fully_read room account data event. */
internal data class FullyReadContent(
        @Json(name = "event_id") val eventId: String
)
