package im.vector.matrix.android.internal.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents predefined urls
 */
@JsonClass(generateAdapter = true)
internal data class RiotConfig(
        /** The default home server url */
        @Json(name = "default_hs_url") val defaultHomeServerUrl: String?
)
