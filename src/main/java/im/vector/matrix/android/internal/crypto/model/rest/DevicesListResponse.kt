package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The devices of the user (GET /devices). */
@JsonClass(generateAdapter = true)
data class DevicesListResponse(
        @Json(name = "devices") val devices: List<DeviceInfo>? = null
)
