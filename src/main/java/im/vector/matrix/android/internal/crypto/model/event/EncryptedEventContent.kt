package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.Json

/** The content of an m.room.encrypted room event (megolm). */
data class EncryptedEventContent(
        @Json(name = "algorithm") val algorithm: String? = null,
        @Json(name = "ciphertext") val ciphertext: String? = null,
        @Json(name = "device_id") val deviceId: String? = null,
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "session_id") val sessionId: String? = null
)
