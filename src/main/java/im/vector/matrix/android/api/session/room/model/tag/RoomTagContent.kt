package im.vector.matrix.android.api.session.room.model.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Room tag content data class
 */
@JsonClass(generateAdapter = true)
data class RoomTagContent(
        @Json(name = "tags") val tags: Map<String, Map<String, Any>?> = emptyMap()
)
