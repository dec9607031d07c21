package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json

/**
 * Metadata of a thumbnail image.
 */
data class ThumbnailInfo(
        @Json(name = "w") val width: Int = 0,
        @Json(name = "h") val height: Int = 0,
        @Json(name = "size") val size: Int = 0,
        @Json(name = "mimetype") val mimeType: String? = null
)
