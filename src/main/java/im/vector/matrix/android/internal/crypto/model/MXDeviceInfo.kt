package im.vector.matrix.android.internal.crypto.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A device of a user and its keys, as kept in earlier stores.
 */
@JsonClass(generateAdapter = true)
data class MXDeviceInfo(
        @Json(name = "device_id")
        val deviceId: String,

        @Json(name = "user_id")
        val userId: String,

        @Json(name = "algorithms")
        val algorithms: List<String>? = null,

        /** The public keys, by "algorithm:device_id". */
        @Json(name = "keys")
        val keys: Map<String, String>? = null,

        /** The signatures, by user id then "algorithm:key_id". */
        @Json(name = "signatures")
        val signatures: Map<String, Map<String, String>>? = null,

        @Json(name = "unsigned")
        val unsigned: Map<String, Any>? = null,

        /** The local verification state: -1 unknown (until the user decides), 0 unverified, 1 verified, 2 blocked. */
        @Json(name = "verified")
        val verified: Int = -1
)
