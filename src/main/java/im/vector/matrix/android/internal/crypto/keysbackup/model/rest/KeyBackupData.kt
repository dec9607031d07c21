package im.vector.matrix.android.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict

/** The backup of one megolm session. */
data class KeyBackupData(
        /** The index of the first message in the session that the key can decrypt. */
        @Json(name = "first_message_index") val firstMessageIndex: Long = 0,
        /** The number of times this key has been forwarded. */
        @Json(name = "forwarded_count") val forwardedCount: Int = 0,
        /** Whether the device backing up the key has verified the device that the key is from. */
        @Json(name = "is_verified") val isVerified: Boolean = false,
        /** Algorithm-dependent data: for the curve25519 algorithm, the encrypted session (ciphertext, mac, ephemeral). */
        @Json(name = "session_data") val sessionData: JsonDict? = null
)
