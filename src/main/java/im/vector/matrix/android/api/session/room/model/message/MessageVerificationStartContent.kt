/*
 * Carries a verification start inside a room event. Every field is nullable but none has a
 * default, so each must be passed when building one. The Json-annotated names set the keys that
 * the generated adapter reads and writes. As with the other room verification contents, the
 * transaction id comes from m.relates_to.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoStart

/**
 * Content of an m.key.verification.start event sent in a room.
 */
@JsonClass(generateAdapter = true)
data class MessageVerificationStartContent(
        @Json(name = "from_device") override val fromDevice: String?,
        @Json(name = "hashes") override val hashes: List<String>?,
        @Json(name = "key_agreement_protocols") override val keyAgreementProtocols: List<String>?,
        @Json(name = "message_authentication_codes") override val messageAuthenticationCodes: List<String>?,
        @Json(name = "short_authentication_string") override val shortAuthenticationStrings: List<String>?,
        @Json(name = "method") override val method: String?,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent?,
        /**
         * The shared secret of a QR code verification.
         */
        @Json(name = "secret") override val sharedSecret: String?
) : VerificationInfoStart {

    /**
     * The event id that m.relates_to points at; null when no relation or no event id is set.
     */
    override val transactionId: String?
        get() = relatesTo?.eventId

    /**
     * Converts this object into generic event content for sending.
     */
    override fun toEventContent(): Content? = toContent()
}

