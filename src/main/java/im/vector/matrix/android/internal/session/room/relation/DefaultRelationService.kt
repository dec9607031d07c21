/*
 * Sends a room's relation events. Each public send method asks LocalEchoEventFactory for the event
 * and passes it to sendEvent, which creates the local echo and posts work through
 * TimelineSendEventWorkCommon under the room id. Reactions in unencrypted rooms go to
 * SendRelationWorker instead. Undoing a reaction first looks up the event to redact with a task,
 * then queues a redaction. Edit history is fetched by a task whose result goes to the caller's
 * callback only.
 */
package im.vector.matrix.android.internal.session.room.relation

import androidx.work.Data
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.model.relation.RelationService
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker
import im.vector.matrix.android.internal.session.room.send.SendEventWorker
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import im.vector.matrix.android.internal.worker.WorkerParamsFactory

/**
 * Reactions, edits, replies and poll responses of a room, sent through the room's send queue.
 */
internal class DefaultRelationService @AssistedInject constructor(
        @Assisted private val roomId: String,
        @SessionId private val sessionId: String,
        private val timelineSendEventWorkCommon: TimelineSendEventWorkCommon,
        private val eventFactory: LocalEchoEventFactory,
        private val cryptoService: CryptoService,
        private val findReactionEventForUndoTask: FindReactionEventForUndoTask,
        private val fetchEditHistoryTask: FetchEditHistoryTask,
        private val timelineEventMapper: TimelineEventMapper,
        private val monarchy: Monarchy,
        private val taskExecutor: TaskExecutor)
    : RelationService {

    /**
     * Lets the injector build one service per room id.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): RelationService
    }

    /**
     * In an encrypted room the reaction takes sendEvent's encrypt-then-send path; otherwise it
     * gets a local echo and is queued for SendRelationWorker with the session id and event, and
     * unlike sendEvent the work is created without the event id.
     */
    override fun sendReaction(targetEventId: String, reaction: String): Cancelable {
        val event = eventFactory.createReactionEvent(roomId, targetEventId, reaction)
        return if (cryptoService.isRoomEncrypted(roomId)) {
            sendEvent(event)
        } else {
            eventFactory.createLocalEcho(event)
            timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(SendRelationWorker::class.java,
                    WorkerParamsFactory.toData(SendRelationWorker.Params(sessionId, event)), true))
        }
    }

    override fun undoReaction(targetEventId: String, reaction: String): Cancelable {
        // The returned Cancelable is that of the lookup task; the redaction is only queued later,
        // from the callback.
        return findReactionEventForUndoTask.configureWith(FindReactionEventForUndoTask.Params(roomId, targetEventId, reaction)) {
            callback = object : MatrixCallback<FindReactionEventForUndoTask.Result> {
                override fun onSuccess(data: FindReactionEventForUndoTask.Result) {
                    // When the lookup finds no event to redact, nothing is queued.
                    val reactionEventId = data.redactEventId ?: return
                    // The redaction event is built first, with no reason, so its id can go into
                    // the worker params.
                    val redactEvent = eventFactory.createRedactEvent(roomId, reactionEventId, null)
                    val params = RedactEventWorker.Params(sessionId, redactEvent.eventId!!, roomId, reactionEventId, null)
                    timelineSendEventWorkCommon.postWork(roomId,
                            timelineSendEventWorkCommon.createWork(RedactEventWorker::class.java, WorkerParamsFactory.toData(params), true))
                }
            }
        }.executeBy(taskExecutor)
    }

    override fun editTextMessage(targetEventId: String,
                                 msgType: String,
                                 newBodyText: CharSequence,
                                 newBodyAutoMarkdown: Boolean,
                                 compatibilityBodyText: String): Cancelable {
        return sendEvent(eventFactory.createReplaceTextEvent(roomId, targetEventId, newBodyText, newBodyAutoMarkdown, msgType, compatibilityBodyText))
    }

    /**
     * Whether the room is encrypted goes along with the request; the events come back through the
     * callback only.
     */
    override fun fetchEditHistory(eventId: String, callback: MatrixCallback<List<Event>>) {
        fetchEditHistoryTask.configureWith(FetchEditHistoryTask.Params(roomId, cryptoService.isRoomEncrypted(roomId), eventId)) {
            this.callback = callback
        }.executeBy(taskExecutor)
    }

    /**
     * When the factory cannot build a reply for the event, nothing is sent and null is returned.
     */
    override fun replyToMessage(eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean): Cancelable? {
        return eventFactory.createReplyTextEvent(roomId, eventReplied, replyText, autoMarkdown)?.let { sendEvent(it) }
    }

    override fun sendOptionsReply(pollEventId: String, optionValue: String): Cancelable {
        return sendEvent(eventFactory.createOptionsReplyEvent(roomId, pollEventId, optionValue))
    }

    /** Shows the event at once as a local echo, then sends it (encrypted first in an encrypted room). */
    private fun sendEvent(event: Event): Cancelable {
        eventFactory.createLocalEcho(event)
        // In an encrypted room the returned Cancelable is that of the send work, the second one
        // posted; the encrypt work posted before it is the only one carrying the event and session
        // id.
        return if (cryptoService.isRoomEncrypted(roomId)) {
            timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(EncryptEventWorker::class.java,
                    WorkerParamsFactory.toData(EncryptEventWorker.Params(sessionId, event)), true, event.eventId))
            // The send work gets the encrypted event from the encrypt work
            timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(SendEventWorker::class.java,
                    Data.EMPTY, false, event.eventId))
        } else {
            // In a room without encryption a single send work carries the event itself.
            timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(SendEventWorker::class.java,
                    WorkerParamsFactory.toData(SendEventWorker.Params(sessionId, event)), true, event.eventId))
        }
    }
}
