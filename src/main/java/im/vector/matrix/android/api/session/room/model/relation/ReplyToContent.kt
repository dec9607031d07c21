package im.vector.matrix.android.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Used to store Reply information INTO the MatrixEvent
 */
@JsonClass(generateAdapter = true)
internal data class ReplyToContent(
        @Json(name = "event_id") val eventId: String? = null
)
