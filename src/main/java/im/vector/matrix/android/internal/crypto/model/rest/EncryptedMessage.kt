package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json

/** The content of an olm-encrypted to-device event: a cipher text for each recipient device key. */
data class EncryptedMessage(
        @Json(name = "algorithm") val algorithm: String? = null,
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "ciphertext") val cipherText: Map<String, Any>? = null
) : SendToDeviceObject
