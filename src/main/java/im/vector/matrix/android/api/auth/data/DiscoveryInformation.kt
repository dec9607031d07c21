package im.vector.matrix.android.api.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The homeserver's .well-known/matrix/client answer: where the client finds its servers.
 */
@JsonClass(generateAdapter = true)
data class DiscoveryInformation(
        @Json(name = "m.homeserver")
        val homeServer: WellKnownBaseConfig? = null,

        @Json(name = "m.identity_server")
        val identityServer: WellKnownBaseConfig? = null
)
