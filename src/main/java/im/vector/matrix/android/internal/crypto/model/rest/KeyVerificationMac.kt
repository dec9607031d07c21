/*
 * Carries the to-device MAC message of a key verification: mac is a string-to-string map while
 * keys is one string, and the object returns itself for sending.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoMac

/**
 * m.key.verification.mac, sent to a device.
 */
data class KeyVerificationMac(
        @Json(name = "transaction_id") override val transactionId: String? = null,
        @Json(name = "mac") override val mac: Map<String, String>? = null,
        @Json(name = "keys") override val keys: String? = null
) : SendToDeviceObject, VerificationInfoMac {

    override fun toSendToDeviceObject() = this
}
