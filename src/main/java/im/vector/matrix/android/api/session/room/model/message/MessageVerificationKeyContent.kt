/*
 * Carries the verification key step inside a room event; the transaction comes from m.relates_to,
 * not from the content.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoKey

/**
 * Content of an m.key.verification.key event sent in a room.
 */
data class MessageVerificationKeyContent(
        @Json(name = "key") override val key: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null
) : VerificationInfoKey {

    /**
     * Null when relatesTo or its event id is absent.
     */
    override val transactionId: String?
        get() = relatesTo?.eventId

    /**
     * Converts this object back into generic event content.
     */
    override fun toEventContent(): Content? = toContent()
}
