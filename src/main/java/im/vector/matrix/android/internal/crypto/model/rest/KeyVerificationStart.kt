/*
 * Carries the to-device start message of a key verification, naming a method and the key agreement
 * protocols, hashes, MAC methods and short authentication string types the sender offers. The JSON
 * field secret maps to sharedSecret, and the object returns itself for sending.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoStart

/**
 * m.key.verification.start, sent to a device.
 */
data class KeyVerificationStart(
        @Json(name = "from_device") override val fromDevice: String? = null,
        @Json(name = "method") override val method: String? = null,
        @Json(name = "transaction_id") override val transactionId: String? = null,
        @Json(name = "key_agreement_protocols") override val keyAgreementProtocols: List<String>? = null,
        @Json(name = "hashes") override val hashes: List<String>? = null,
        @Json(name = "message_authentication_codes") override val messageAuthenticationCodes: List<String>? = null,
        @Json(name = "short_authentication_string") override val shortAuthenticationStrings: List<String>? = null,
        @Json(name = "secret") override val sharedSecret: String? = null
) : SendToDeviceObject, VerificationInfoStart {

    override fun toSendToDeviceObject() = this
}
