package im.vector.matrix.android.internal.session.content

import com.squareup.moshi.Json

/** The media repository's answer to an upload. */
internal data class ContentUploadResponse(
        @Json(name = "content_uri") val contentUri: String
)
