package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An encrypted attachment (EncryptedFile): where it is and how to decrypt it.
 */
@JsonClass(generateAdapter = true)
data class EncryptedFileInfo(
        /** The mxc:// URL of the encrypted file. */
        @Json(name = "url")
        val url: String? = null,

        /** The AES key, as a JSON Web Key. */
        @Json(name = "key")
        val key: EncryptedFileKey? = null,

        /** The AES-CTR counter block, unpadded base64. */
        @Json(name = "iv")
        val iv: String? = null,

        /** The hashes of the encrypted file, by algorithm ("sha256"), unpadded base64. */
        @Json(name = "hashes")
        val hashes: Map<String, String>? = null,

        /** The version of the format, "v2". */
        @Json(name = "v")
        val v: String? = null
) : java.io.Serializable
