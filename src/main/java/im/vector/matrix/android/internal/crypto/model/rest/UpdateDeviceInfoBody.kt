package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The new display name of a device (PUT /devices/{deviceId}). */
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceInfoBody(
        @Json(name = "display_name") val displayName: String? = null
)
