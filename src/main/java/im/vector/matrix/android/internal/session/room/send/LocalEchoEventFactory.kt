/*
 * Builds the events that the send service and other callers send. Each builder assembles a content
 * map, often through MessageTextContent, and passes it to createEvent. createEvent gives the event
 * one fresh local id as both event id and transaction id, the current user as sender and the
 * current time. Text first goes through pill handling and, when asked, markdown. Nothing is stored
 * until createLocalEcho is called, and it hands the event to the repository.
 */
package im.vector.matrix.android.internal.session.room.send

import android.content.Context
import im.vector.matrix.android.R
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.UnsignedData
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.message.MessagePollResponseContent
import im.vector.matrix.android.api.session.room.model.message.MessageTextContent
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.api.session.room.model.relation.RelationType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.util.StringProvider
import javax.inject.Inject

/**
 * Builds the events that the user sends (texts, markdown, emotes, notices, replies, edits, reactions, poll responses,
 * media, redactions), each with a local id as its event id and transaction id, and creates their local echoes.
 */
internal class LocalEchoEventFactory @Inject constructor(
        private val context: Context,
        @UserId private val userId: String,
        private val stringProvider: StringProvider,
        private val markdownParser: MarkdownParser,
        private val textPillsUtils: TextPillsUtils,
        private val taskExecutor: TaskExecutor,
        private val localEchoRepository: LocalEchoRepository
) {

    fun createTextEvent(roomId: String, msgType: String, text: CharSequence, autoMarkdown: Boolean): Event {
        // Same path as a preformatted message, except that the formatting is first computed from
        // the text.
        return createFormattedTextEvent(roomId, createTextContent(text, autoMarkdown), msgType)
    }

    fun createFormattedTextEvent(roomId: String, textContent: TextContent, msgType: String): Event {
        // toContent turns the typed message content into the event's content map.
        return createEvent(roomId, EventType.MESSAGE, textContent.toMessageTextContent(msgType).toContent())
    }

    /** An edit of [targetEventId]: clients that don't know edits show [compatibilityText]. */
    fun createReplaceTextEvent(roomId: String,
                               targetEventId: String,
                               newBodyText: CharSequence,
                               newBodyAutoMarkdown: Boolean,
                               msgType: String,
                               compatibilityText: String): Event {
        // The new content is built exactly like a normal text message and then nested inside the
        // edit.
        val newContent = createTextContent(newBodyText, newBodyAutoMarkdown).toMessageTextContent(msgType).toContent()
        // The outer body is the compatibility text, not the new text. Beside the relation, the
        // outer content sets only msgType and body, with no formatting.
        return createEvent(roomId, EventType.MESSAGE, MessageTextContent(
                msgType = msgType,
                body = compatibilityText,
                relatesTo = RelationDefaultContent(RelationType.REPLACE, targetEventId),
                newContent = newContent
        ).toContent())
    }

    fun createReactionEvent(roomId: String, targetEventId: String, reaction: String): Event {
        // A reaction is an annotation whose key is the reaction text itself. It has no body, so
        // the content is only the relation.
        val content = mapOf("m.relates_to" to mapOf("rel_type" to RelationType.ANNOTATION, "event_id" to targetEventId, "key" to reaction))
        return createEvent(roomId, EventType.REACTION, content)
    }

    /**
     * A reply to [eventReplied]: the body and its html form quote the replied event (the fallback of clients that
     * don't know replies).
     */
    fun createReplyTextEvent(roomId: String, eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean): Event? {
        // Returns null when the replied event lacks an id, a string body or a sender, and no reply
        // is built.
        val repliedEvent = eventReplied.root
        val repliedEventId = repliedEvent.eventId ?: return null
        val repliedBody = repliedEvent.content?.get("body") as? String ?: return null
        // Without an html form, the replied body is escaped so it can be embedded in the quote;
        // for example, a<b becomes a&lt;b.
        val repliedHtml = repliedEvent.content["formatted_body"] as? String ?: repliedBody.escapeHtml()
        val senderId = repliedEvent.senderId ?: return null
        val reply = createTextContent(replyText, autoMarkdown)
        // Each line is prefixed with "> ", and only the first also gets the sender. A body
        // "hi\nthere" from @a:x becomes "> <@a:x> hi\n> there".
        val quotedBody = repliedBody.lines().joinToString("\n") { "> $it" }.replaceFirst("> ", "> <$senderId> ")
        // The html quote links to the replied event and to its sender, then the reply's own html
        // follows. A reply without html is appended as escaped text.
        val formattedBody = "<mx-reply><blockquote><a href=\"https://matrix.to/#/$roomId/$repliedEventId\">" +
                stringProvider.getString(R.string.message_reply_to_prefix) + "</a> <a href=\"https://matrix.to/#/$senderId\">$senderId</a><br />" +
                repliedHtml + "</blockquote></mx-reply>" + (reply.formattedText ?: reply.text.escapeHtml())
        // The plain body holds the quote, a blank line, then the reply text.
        val content = mapOf(
                "msgtype" to MessageType.MSGTYPE_TEXT,
                "body" to "$quotedBody\n\n${reply.text}",
                "format" to MessageType.FORMAT_MATRIX_HTML,
                "formatted_body" to formattedBody,
                "m.relates_to" to mapOf("m.in_reply_to" to mapOf("event_id" to repliedEventId))
        )
        return createEvent(roomId, EventType.MESSAGE, content)
    }

    /** An answer to the poll [pollEventId]: the chosen option's value, referring to the poll. */
    fun createOptionsReplyEvent(roomId: String, pollEventId: String, optionValue: String): Event {
        // The chosen value serves as the body, and the relation is a reference to the poll.
        return createEvent(roomId, EventType.MESSAGE, MessagePollResponseContent(
                body = optionValue,
                relatesTo = RelationDefaultContent(RelationType.REFERENCE, pollEventId)
        ).toContent())
    }

    /** The message of an attachment; its url is the file's local uri until the upload gives the content url. */
    fun createMediaEvent(roomId: String, attachment: ContentAttachmentData): Event {
        // The when covers every attachment type, so a new type must get its message type here.
        val msgType = when (attachment.type) {
            ContentAttachmentData.Type.IMAGE -> MessageType.MSGTYPE_IMAGE
            ContentAttachmentData.Type.AUDIO -> MessageType.MSGTYPE_AUDIO
            ContentAttachmentData.Type.VIDEO -> MessageType.MSGTYPE_VIDEO
            ContentAttachmentData.Type.FILE  -> MessageType.MSGTYPE_FILE
        }
        // size is always present, mimetype only when known, and w and h only when positive. For
        // example, a mimetype with width 0 and height 480 gives size, mimetype and h.
        val info = listOfNotNull(
                "size" to attachment.size,
                attachment.mimeType?.let { "mimetype" to it },
                attachment.width?.takeIf { it > 0 }?.let { "w" to it },
                attachment.height?.takeIf { it > 0 }?.let { "h" to it }
        ).toMap()
        // The body falls back to "file" when the attachment has no name.
        val content = mapOf(
                "msgtype" to msgType,
                "body" to (attachment.name ?: "file"),
                "url" to attachment.queryUri.toString(),
                "info" to info
        )
        return createEvent(roomId, EventType.MESSAGE, content)
    }

    fun createRedactEvent(roomId: String, eventId: String, reason: String?): Event {
        // The reason is added to the content only when one is given; otherwise the content is
        // empty. The redacted id goes in the event's redacts field, not in the content.
        return createEvent(roomId, EventType.REDACTION, reason?.let { mapOf("reason" to it) }.orEmpty()).copy(redacts = eventId)
    }

    fun createLocalEcho(event: Event) {
        // Kept apart from the builders so each caller decides when the echo is stored; the send
        // service stores it before queuing works.
        localEchoRepository.createLocalEcho(event)
    }

    private fun createTextContent(text: CharSequence, autoMarkdown: Boolean): TextContent {
        // With markdown, pills and markdown together produce the html; without markdown, only
        // pills can produce html.
        if (autoMarkdown) {
            // Pills become markdown links first, so that the markdown makes them html links
            val source = textPillsUtils.processSpecialSpansToMarkdown(text) ?: text.toString()
            return markdownParser.parse(source)
        }
        val htmlText = textPillsUtils.processSpecialSpansToHtml(text)
        // When the converter returns no html, the content is plain text with no formatted form.
        return if (htmlText == null) TextContent(text.toString()) else TextContent(text.toString(), htmlText)
    }

    /**
     * format is set only when there is html, so a plain message carries neither format nor
     * formatted body.
     */
    private fun TextContent.toMessageTextContent(msgType: String) = MessageTextContent(
            msgType = msgType,
            body = text,
            format = formattedText?.let { MessageType.FORMAT_MATRIX_HTML },
            formattedBody = formattedText
    )

    private fun createEvent(roomId: String, type: String, content: Content): Event {
        // One id serves as both event id and transaction id, so the homeserver's copy of the
        // event, which returns the transaction id, can be matched to the echo.
        val localId = LocalEcho.createLocalEchoId()
        return Event(
                roomId = roomId,
                originServerTs = System.currentTimeMillis(),
                senderId = userId,
                eventId = localId,
                type = type,
                content = content,
                unsignedData = UnsignedData(age = null, transactionId = localId)
        )
    }

    /**
     * & is replaced first so the ampersands of the entities added later aren't escaped again:
     * "<&>" becomes "&lt;&amp;&gt;".
     */
    private fun String.escapeHtml() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
