/*
 * Carries the to-device accept message of an interactive key verification, mapping the JSON field
 * names onto the VerificationInfoAccept properties; the JSON name short_authentication_string
 * feeds the plural shortAuthenticationStrings property.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoAccept

/**
 * m.key.verification.accept, sent to a device.
 */
data class KeyVerificationAccept(
        @Json(name = "transaction_id") override val transactionId: String? = null,
        @Json(name = "key_agreement_protocol") override val keyAgreementProtocol: String? = null,
        @Json(name = "hash") override val hash: String? = null,
        @Json(name = "message_authentication_code") override val messageAuthenticationCode: String? = null,
        @Json(name = "short_authentication_string") override val shortAuthenticationStrings: List<String>? = null,
        @Json(name = "commitment") override val commitment: String? = null
) : SendToDeviceObject, VerificationInfoAccept {

    /**
     * Returns itself, since the class is already the to-device payload.
     */
    override fun toSendToDeviceObject() = this
}
