/*
 * Each subclass is one request that the room screen passes to its view model's handle. Data
 * classes carry the ids, text or choices the request needs, and objects carry nothing. The class
 * is sealed, so a when over an action can cover every case without an else.
 */
package im.vector.riotx.features.home.room.detail

import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomDetailAction : VectorViewModelAction {
    data class UserIsTyping(val isTyping: Boolean) : RoomDetailAction()
    data class SendMessage(val text: CharSequence, val autoMarkdown: Boolean) : RoomDetailAction()
    data class SendMedia(val attachments: List<ContentAttachmentData>) : RoomDetailAction()
    /** What the timeline shows changed: [event] is the newest event shown, [oldestVisible] the oldest. */
    data class TimelineEventTurnsVisible(val event: TimelineEvent, val oldestVisible: TimelineEvent) : RoomDetailAction()
    data class LoadMoreTimelineEvents(val direction: Timeline.Direction) : RoomDetailAction()
    data class SendReaction(val targetEventId: String, val reaction: String) : RoomDetailAction()
    data class UndoReaction(val targetEventId: String, val reaction: String) : RoomDetailAction()
    data class ReplyToPoll(val eventId: String, val optionValue: String) : RoomDetailAction()
    /**
     * accept is true to accept the request and false otherwise.
     */
    data class RespondToVerificationRequest(val otherUserId: String, val transactionId: String, val accept: Boolean) : RoomDetailAction()
    /**
     * A null reason redacts without giving one; the room screen sends null for both its remove and
     * delete actions.
     */
    data class RedactAction(val targetEventId: String, val reason: String?) : RoomDetailAction()
    data class NavigateToEvent(val eventId: String, val highlight: Boolean) : RoomDetailAction()
    object MarkAllAsRead : RoomDetailAction()
    object JumpToReadMarker : RoomDetailAction()
    object AcceptInvite : RoomDetailAction()
    object RejectInvite : RoomDetailAction()
    object SelectStickerAttachment : RoomDetailAction()

    /**
     * In the three mode-entering actions, text is the composer's text at the moment the mode is
     * chosen.
     */
    data class EnterEditMode(val eventId: String, val text: String) : RoomDetailAction()
    data class EnterQuoteMode(val eventId: String, val text: String) : RoomDetailAction()
    data class EnterReplyMode(val eventId: String, val text: String) : RoomDetailAction()
    /**
     * Sent when the related-message banner is closed, carrying the composer's current text.
     */
    data class ExitSpecialMode(val text: String) : RoomDetailAction()
    data class ShareFile(val eventId: String) : RoomDetailAction()
    data class ReportContent(val eventId: String, val reason: String) : RoomDetailAction()
}
