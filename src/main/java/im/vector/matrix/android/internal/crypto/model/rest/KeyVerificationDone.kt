package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.verification.VerificationInfo

/**
 * m.key.verification.done, sent to a device: the sender ended the verification with success.
 */
data class KeyVerificationDone(
        @Json(name = "transaction_id") override val transactionId: String? = null
) : SendToDeviceObject, VerificationInfo {

    override fun toSendToDeviceObject() = this
}
