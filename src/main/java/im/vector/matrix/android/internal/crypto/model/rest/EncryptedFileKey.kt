package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON Web Key of an encrypted attachment.
 */
@JsonClass(generateAdapter = true)
data class EncryptedFileKey(
        /** "A256CTR". */
        @Json(name = "alg")
        val alg: String? = null,

        @Json(name = "ext")
        val ext: Boolean? = null,

        /** Includes "encrypt" and "decrypt". */
        @Json(name = "key_ops")
        val keyOps: List<String>? = null,

        /** "oct". */
        @Json(name = "kty")
        val kty: String? = null,

        /** The key, urlsafe unpadded base64. */
        @Json(name = "k")
        val k: String? = null
) : java.io.Serializable
