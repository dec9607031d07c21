package im.vector.matrix.android.api.session.room.model.relation

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.util.Cancelable

/**
 * Events that relate to other events: reactions (m.annotation), edits (m.replace), replies (m.in_reply_to) and the
 * responses to polls (m.reference).
 * What they say about their event is aggregated in the store as they come.
 */
interface RelationService {

    /** Reacts to [targetEventId] with [reaction] (an emoji, or any short text). */
    fun sendReaction(targetEventId: String, reaction: String): Cancelable

    /** Removes the user's [reaction] to [targetEventId], by redacting the reaction event. */
    fun undoReaction(targetEventId: String, reaction: String): Cancelable

    /** Replaces the text of the user's message [targetEventId]. */
    fun editTextMessage(targetEventId: String,
                        msgType: String,
                        newBodyText: CharSequence,
                        newBodyAutoMarkdown: Boolean,
                        compatibilityBodyText: String = "* $newBodyText"): Cancelable

    /** The edits of [eventId], newest first, from the homeserver. */
    fun fetchEditHistory(eventId: String, callback: MatrixCallback<List<Event>>)

    /** Replies to [eventReplied], quoting it. */
    fun replyToMessage(eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean = false): Cancelable?

    /** Answers the poll [pollEventId] with the option whose value is [optionValue]; a later answer replaces it. */
    fun sendOptionsReply(pollEventId: String, optionValue: String): Cancelable
}
