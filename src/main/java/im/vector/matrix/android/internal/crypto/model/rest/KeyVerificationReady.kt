package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoReady

/**
 * m.key.verification.ready, sent to a device.
 */
@JsonClass(generateAdapter = true)
data class KeyVerificationReady(
        /** The device ID which accepts the request. */
        @Json(name = "from_device")
        override val fromDevice: String?,
        /** The verification methods supported by the sender. */
        @Json(name = "methods")
        override val methods: List<String>?,
        @Json(name = "transaction_id")
        override val transactionId: String? = null
) : SendToDeviceObject, VerificationInfoReady {

    override fun toSendToDeviceObject() = this
}
