package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo

/**
 * Create a LocationInfo json object
 * @param thumbnailUrl: the url to thumbnail of location
 * @param thumbnailInfo: metadata about the thumbnail, type ThumbnailInfo
 * @param thumbnailFile: Metadata about encrypted thumbnail (replace thumbnailUrl if encryption)
 */
@JsonClass(generateAdapter = true)
data class LocationInfo(
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String? = null,

        @Json(name = "thumbnail_info")
        val thumbnailInfo: ThumbnailInfo? = null,

        @Json(name = "thumbnail_file")
        val thumbnailFile: EncryptedFileInfo? = null
)
