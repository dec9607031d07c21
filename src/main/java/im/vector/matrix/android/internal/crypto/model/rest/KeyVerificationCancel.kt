/*
 * Carries the to-device cancel message of a key verification, with a transaction id, code and
 * reason that may each be null, and returns itself as the object to send.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoCancel

/**
 * m.key.verification.cancel, sent to a device.
 */
data class KeyVerificationCancel(
        @Json(name = "transaction_id") override val transactionId: String? = null,
        @Json(name = "code") override val code: String? = null,
        @Json(name = "reason") override val reason: String? = null
) : SendToDeviceObject, VerificationInfoCancel {

    override fun toSendToDeviceObject() = this
}
