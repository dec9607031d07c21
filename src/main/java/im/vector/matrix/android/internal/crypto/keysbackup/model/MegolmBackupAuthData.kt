package im.vector.matrix.android.internal.crypto.keysbackup.model

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.di.MoshiProvider

/** The auth data of an "m.megolm_backup.v1.curve25519-aes-sha2" backup version. */
data class MegolmBackupAuthData(
        /** The Curve25519 public key that the sessions are encrypted to (unpadded base64). */
        @Json(name = "public_key") val publicKey: String = "",
        /** When the private key comes from a passphrase: the salt and iterations of its PBKDF2. */
        @Json(name = "private_key_salt") val privateKeySalt: String? = null,
        @Json(name = "private_key_iterations") val privateKeyIterations: Int? = null,
        /** The signatures of the auth data (without its signatures), by user id then key id. */
        @Json(name = "signatures") val signatures: Map<String, Map<String, String>>? = null
) {

    /** What is signed: the auth data without its signatures. */
    fun signalableJSONDictionary(): Map<String, Any> = listOfNotNull(
            "public_key" to publicKey,
            privateKeySalt?.let { "private_key_salt" to it },
            privateKeyIterations?.let { "private_key_iterations" to it }
    ).toMap()

    @Suppress("UNCHECKED_CAST")
    fun toJsonDict(): JsonDict = MoshiProvider.providesMoshi().adapter(MegolmBackupAuthData::class.java).toJsonValue(this) as JsonDict

    companion object {
        fun fromJsonDict(authData: JsonDict?): MegolmBackupAuthData? = authData?.let {
            runCatching { MoshiProvider.providesMoshi().adapter(MegolmBackupAuthData::class.java).fromJsonValue(it) }.getOrNull()
        }
    }
}
