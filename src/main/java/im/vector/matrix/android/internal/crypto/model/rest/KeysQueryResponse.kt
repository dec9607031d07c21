package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to POST /keys/query.
 */
@JsonClass(generateAdapter = true)
data class KeysQueryResponse(
        /** The device keys, by user id then device id. */
        @Json(name = "device_keys")
        val deviceKeys: Map<String, Map<String, RestDeviceInfo>>? = null,

        /** The remote servers that could not be reached, by server name. */
        @Json(name = "failures")
        val failures: Map<String, Map<String, Any>>? = null,

        /** The cross-signing keys, by user id. */
        @Json(name = "master_keys")
        val masterKeys: Map<String, RestKeyInfo>? = null,

        @Json(name = "self_signing_keys")
        val selfSigningKeys: Map<String, RestKeyInfo>? = null,

        @Json(name = "user_signing_keys")
        val userSigningKeys: Map<String, RestKeyInfo>? = null
)
