package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A cross-signing key (master, self-signing or user-signing).
 */
@JsonClass(generateAdapter = true)
data class RestKeyInfo(
        @Json(name = "user_id")
        val userId: String,

        /** What the key is for: "master", "self_signing" or "user_signing". */
        @Json(name = "usage")
        val usages: List<String>? = null,

        /** The public key, by "ed25519:public_key". */
        @Json(name = "keys")
        val keys: Map<String, String>? = null,

        /** The signatures of this key, by user id then "algorithm:key_id". */
        @Json(name = "signatures")
        val signatures: Map<String, Map<String, String>>? = null
)
