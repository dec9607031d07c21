package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import im.vector.matrix.android.internal.crypto.verification.VerificationInfoRequest

/**
 * Non-null methods means JSON without "methods", or with it null, fails to parse.
 */
@JsonClass(generateAdapter = true)
data class KeyVerificationRequest(
        /**
         * The device ID which is initiating the request.
         */
        @Json(name = "from_device")
        override val fromDevice: String?,
        /**
         * The verification methods supported by the sender.
         */
        @Json(name = "methods")
        override val methods: List<String>,
        /**
         * The timestamp for when the request was made.
         */
        @Json(name = "timestamp")
        override val timestamp: Long?,
        @Json(name = "transaction_id")
        override val transactionId: String? = null)
    : SendToDeviceObject, VerificationInfoRequest {
    /**
     * This is already the send-to-device payload, so the same instance is returned.
     */
    override fun toSendToDeviceObject(): KeyVerificationRequest {
        return this
    }
}
