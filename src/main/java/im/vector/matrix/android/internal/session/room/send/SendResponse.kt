package im.vector.matrix.android.internal.session.room.send

import com.squareup.moshi.Json

/** The homeserver's answer to a sent or redacted event. */
internal data class SendResponse(
        @Json(name = "event_id") val eventId: String
)
