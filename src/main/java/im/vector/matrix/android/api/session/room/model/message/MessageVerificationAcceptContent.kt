/*
 * Carries a verification accept inside a room event. The transaction is not a field of the content
 * here; it is taken from the m.relates_to relation. toEventContent turns the object back into
 * generic event content through the toContent extension.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoAccept

/**
 * Content of an m.key.verification.accept event sent in a room.
 */
data class MessageVerificationAcceptContent(
        @Json(name = "key_agreement_protocol") override val keyAgreementProtocol: String? = null,
        @Json(name = "hash") override val hash: String? = null,
        @Json(name = "message_authentication_code") override val messageAuthenticationCode: String? = null,
        @Json(name = "short_authentication_string") override val shortAuthenticationStrings: List<String>? = null,
        @Json(name = "commitment") override val commitment: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null
) : VerificationInfoAccept {

    /**
     * Taken from the event id in m.relates_to. It is null when the content has no relation or the
     * relation has no event id.
     */
    override val transactionId: String?
        get() = relatesTo?.eventId

    /**
     * Converts this object into the generic Content form that an event carries.
     */
    override fun toEventContent(): Content? = toContent()
}
