package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

/**
 * A poll (msgtype [MessageType.MSGTYPE_OPTIONS]): the question as [label], the answers to choose from as [options].
 * The answers are messages of msgtype [MessageType.MSGTYPE_RESPONSE] that refer to the poll.
 */
data class MessageOptionsContent(
        @Json(name = "msgtype") override val msgType: String = MessageType.MSGTYPE_OPTIONS,
        @Json(name = "body") override val body: String,
        @Json(name = "label") val label: String? = null,
        @Json(name = "options") val options: List<OptionItem>? = null,
        @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null
) : MessageContent

/** One answer of a poll: what it shows, and the value that a response sends. */
data class OptionItem(
        @Json(name = "label") val label: String?,
        @Json(name = "value") val value: String?
)
