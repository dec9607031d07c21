package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.Json

/** The content of an m.room.encrypted to-device event (olm): one cipher text per recipient curve25519 key. */
data class OlmEventContent(
        /** By recipient key: {"type": 0 or 1, "body": cipher text}. */
        @Json(name = "ciphertext") val ciphertext: Map<String, Any>? = null,
        @Json(name = "sender_key") val senderKey: String? = null
)
