/*
 * Carries the to-device key message of a key verification, pairing a transaction id with a key,
 * and returns itself as the object to send.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoKey

/**
 * m.key.verification.key, sent to a device.
 */
data class KeyVerificationKey(
        @Json(name = "transaction_id") override val transactionId: String? = null,
        @Json(name = "key") override val key: String? = null
) : SendToDeviceObject, VerificationInfoKey {

    override fun toSendToDeviceObject() = this
}
