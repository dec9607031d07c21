package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoMac

/**
 * Content of an m.key.verification.mac event sent in a room.
 */
@JsonClass(generateAdapter = true)
data class MessageVerificationMacContent(
        /**
         * The MAC of each key to verify, by key id.
         */
        @Json(name = "mac") override val mac: Map<String, String>? = null,
        /**
         * The MAC of the comma-separated, sorted list of key ids in mac.
         */
        @Json(name = "keys") override val keys: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent?
) : VerificationInfoMac {

    override val transactionId: String?
        get() = relatesTo?.eventId

    override fun toEventContent(): Content? = toContent()
}

