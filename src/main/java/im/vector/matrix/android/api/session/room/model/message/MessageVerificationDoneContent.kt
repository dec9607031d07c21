package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.verification.VerificationInfo

/**
 * Content of an m.key.verification.done event sent in a room: the sender ended the verification with success.
 */
data class MessageVerificationDoneContent(
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null
) : VerificationInfo {

    override val transactionId: String?
        get() = relatesTo?.eventId

    override fun toEventContent(): Content? = toContent()
}
