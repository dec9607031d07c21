/*
 * Carries a verification cancel inside a room event, with its transaction id read from the
 * m.relates_to relation.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoCancel

/**
 * Content of an m.key.verification.cancel event sent in a room.
 */
data class MessageVerificationCancelContent(
        @Json(name = "code") override val code: String? = null,
        @Json(name = "reason") override val reason: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null
) : VerificationInfoCancel {

    /**
     * The event id that m.relates_to points at, or null when there is no relation.
     */
    override val transactionId: String?
        get() = relatesTo?.eventId

    /**
     * Converts this object back into generic event content.
     */
    override fun toEventContent(): Content? = toContent()
}
