/*
 * Request body carrying a device's keys and a map of one-time keys, both optional and null by
 * default.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeysUploadBody(
        @Json(name = "device_keys")
        val deviceKeys: RestDeviceInfo? = null,
        @Json(name = "one_time_keys")
        val oneTimeKeys: Map<String, Any>? = null
)
