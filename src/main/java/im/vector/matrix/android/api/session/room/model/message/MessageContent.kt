package im.vector.matrix.android.api.session.room.model.message

import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

/**
 * The content of a room message event.
 */
interface MessageContent {
    val msgType: String
    val body: String
    val relatesTo: RelationDefaultContent?
    /**
     * For an edit (m.replace relation): the content that replaces the original's.
     */
    val newContent: Content?
}
