package im.vector.matrix.android.internal.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model to login with a password. The identifier is the spec's user identifier object,
 * e.g. {"type": "m.id.user", "user": "alice"}.
 */
@JsonClass(generateAdapter = true)
data class PasswordLoginParams(
        @Json(name = "identifier") val identifier: Map<String, String>,
        @Json(name = "password") val password: String,
        @Json(name = "type") override val type: String,
        @Json(name = "initial_device_display_name") val deviceDisplayName: String?,
        @Json(name = "device_id") val deviceId: String?
) : LoginParams
