package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.util.JsonDict

/**
 * The identity keys of a device, as uploaded and queried (DeviceKeys).
 */
@JsonClass(generateAdapter = true)
data class RestDeviceInfo(
        @Json(name = "user_id")
        val userId: String,

        @Json(name = "device_id")
        val deviceId: String,

        /** The encryption algorithms that the device supports. */
        @Json(name = "algorithms")
        val algorithms: List<String>? = null,

        /** The public keys, by "algorithm:device_id". */
        @Json(name = "keys")
        val keys: Map<String, String>? = null,

        /** The signatures of this object, by user id then "algorithm:key_id". */
        @Json(name = "signatures")
        val signatures: Map<String, Map<String, String>>? = null,

        /** Data that the homeserver adds, such as the device display name. */
        @Json(name = "unsigned")
        val unsigned: JsonDict? = null
)
