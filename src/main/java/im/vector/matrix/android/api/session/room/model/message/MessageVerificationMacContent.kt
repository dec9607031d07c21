package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

/**
 * Content of an m.key.verification.mac event sent in a room.
 */
@JsonClass(generateAdapter = true)
data class MessageVerificationMacContent(
        /**
         * The MAC of each key to verify, by key id.
         */
        @Json(name = "mac") val mac: Map<String, String>? = null,
        /**
         * The MAC of the comma-separated, sorted list of key ids in mac.
         */
        @Json(name = "keys") val keys: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent?
)
