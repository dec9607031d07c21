package im.vector.matrix.android.api.session.room.send

import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.util.Cancelable

/**
 * Sends events to a room: each shows at once in the timeline as a local echo, then goes to the homeserver in the
 * background (encrypted first in an encrypted room).
 */
interface SendService {

    /**
     * Sends a text message; with [autoMarkdown] the text is read as markdown and sent with its html form too.
     * @param msgType m.text, m.emote or m.notice
     */
    fun sendTextMessage(text: CharSequence, msgType: String = MessageType.MSGTYPE_TEXT, autoMarkdown: Boolean = false): Cancelable

    /** Sends a text message with its own html form. */
    fun sendFormattedTextMessage(text: String, formattedText: String, msgType: String = MessageType.MSGTYPE_TEXT): Cancelable

    /** Uploads a file, then sends the message that points at it. */
    fun sendMedia(attachment: ContentAttachmentData): Cancelable

    /** Uploads the files, then sends their messages. */
    fun sendMedias(attachments: List<ContentAttachmentData>): Cancelable

    /** Redacts (removes the content of) an event. */
    fun redactEvent(event: Event, reason: String?): Cancelable

    /** Removes the local echo of a message whose sending failed. */
    fun deleteFailedEcho(localEcho: TimelineEvent)

    /** Cancels the sending of the event that has this local id, and removes its echo. */
    fun cancelSend(eventId: String)

    /** Cancels all that the room still has to send. */
    fun clearSendingQueue()
}
