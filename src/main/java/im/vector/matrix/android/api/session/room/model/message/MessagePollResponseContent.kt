package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

/** An answer to a poll: [body] is the chosen option's value, [relatesTo] refers (m.reference) to the poll. */
data class MessagePollResponseContent(
        @Json(name = "msgtype") override val msgType: String = MessageType.MSGTYPE_RESPONSE,
        @Json(name = "body") override val body: String,
        @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null
) : MessageContent
