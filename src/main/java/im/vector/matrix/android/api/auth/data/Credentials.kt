package im.vector.matrix.android.api.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.internal.util.md5

/**
 * What the homeserver answers to a successful login or registration.
 */
@JsonClass(generateAdapter = true)
data class Credentials(
        @Json(name = "user_id") val userId: String,
        @Json(name = "home_server") val homeServer: String? = null,
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "refresh_token") val refreshToken: String? = null,
        @Json(name = "device_id") val deviceId: String? = null,
        /** Optional: the servers that the client should use from now on. */
        @Json(name = "well_known") val discoveryInformation: DiscoveryInformation? = null
)

/**
 * The id of a session: one user signed in on one device.
 */
internal fun Credentials.sessionId(): String {
    return (if (deviceId.isNullOrBlank()) userId else "$userId|$deviceId").md5()
}
