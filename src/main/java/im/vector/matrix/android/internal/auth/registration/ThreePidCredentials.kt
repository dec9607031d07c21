package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The credentials of a validated third party id (the "threepid_creds" of an email or msisdn auth stage).
 */
@JsonClass(generateAdapter = true)
data class ThreePidCredentials(
        @Json(name = "client_secret") val clientSecret: String? = null,
        @Json(name = "id_server") val idServer: String? = null,
        @Json(name = "sid") val sid: String? = null
)
