package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The device list changes of a sync: users whose devices changed, and users who no longer share an
 * encrypted room with this user.
 */
@JsonClass(generateAdapter = true)
data class DeviceListResponse(
        @Json(name = "changed") val changed: List<String> = emptyList(),
        @Json(name = "left") val left: List<String> = emptyList()
)
