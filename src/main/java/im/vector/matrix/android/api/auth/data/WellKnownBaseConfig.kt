package im.vector.matrix.android.api.auth.data

import com.squareup.moshi.Json

/**
 * One server entry of the .well-known answer.
 */
data class WellKnownBaseConfig(
        @Json(name = "base_url")
        val baseURL: String? = null
)
