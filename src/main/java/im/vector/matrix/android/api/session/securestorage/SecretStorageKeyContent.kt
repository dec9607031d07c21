package im.vector.matrix.android.api.session.securestorage

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.keysbackup.util.deriveKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.extractCurveKeyFromRecoveryKey

/** The description of a storage key, in the account data m.secret_storage.key.[keyId]. */
data class SecretStorageKeyContent(
        @Json(name = "name") val name: String? = null,
        @Json(name = "algorithm") val algorithm: String? = null,
        /** When the key comes from a passphrase: how. */
        @Json(name = "passphrase") val passphrase: SsssPassphrase? = null,
        /** The encryption of 32 zero bytes with the key, to check a key: its iv and mac (base64). */
        @Json(name = "iv") val iv: String? = null,
        @Json(name = "mac") val mac: String? = null
)

data class SsssPassphrase(
        @Json(name = "algorithm") val algorithm: String? = null,
        @Json(name = "iterations") val iterations: Int = 0,
        @Json(name = "salt") val salt: String? = null
)

/** What a new storage key was made of: its description and its recovery key, to show to the user. */
data class SsssKeyCreationInfo(
        val keyId: String,
        val content: SecretStorageKeyContent,
        val recoveryKey: String
)

/** A storage key (32 bytes), as the user gives it. */
class SsssKeySpec(val privateKey: ByteArray) {
    companion object {
        /** The key in [recoveryKey], or null when it is not a well-formed recovery key. */
        fun fromRecoveryKey(recoveryKey: String): SsssKeySpec? = extractCurveKeyFromRecoveryKey(recoveryKey)?.let { SsssKeySpec(it) }

        fun fromPassphrase(passphrase: String, salt: String, iterations: Int) = SsssKeySpec(deriveKey(passphrase, salt, iterations))
    }
}
