package im.vector.matrix.android.internal.auth.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Gives the version of the Matrix specification supported by the server as well as any unstable features supported.
 */
@JsonClass(generateAdapter = true)
data class Versions(
        /** The supported versions. */
        @Json(name = "versions") val supportedVersions: List<String>? = null,
        /** Map from arbitrary identifier to a boolean representing whether the feature is enabled or not. */
        @Json(name = "unstable_features") val unstableFeatures: Map<String, Boolean>? = null
)
