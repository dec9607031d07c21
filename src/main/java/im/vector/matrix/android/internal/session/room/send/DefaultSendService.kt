/*
 * Turns each send request of one room into a chain of WorkManager works, posted in order on that
 * room's queue. A text gets its local echo, then goes through an encrypt work and a send work in
 * an encrypted room, or through a single send work otherwise. Each attachment gets its echo, then
 * an upload work and a dispatcher work. A redaction gets one redact work. Works carry the local
 * event id, which is what cancelSend cancels by tag, and cancelling or clearing also prunes
 * finished works.
 */
package im.vector.matrix.android.internal.session.room.send

import androidx.work.Data
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.send.SendService
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.session.content.UploadContentWorker
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.worker.WorkerParamsFactory

/**
 * Sends a room's events: each gets a local echo, then goes through the room's send queue (encrypted first when the
 * room is encrypted; uploaded first when it is a file).
 */
internal class DefaultSendService @AssistedInject constructor(
        @Assisted private val roomId: String,
        private val workManagerProvider: WorkManagerProvider,
        private val timelineSendEventWorkCommon: TimelineSendEventWorkCommon,
        @SessionId private val sessionId: String,
        private val localEchoEventFactory: LocalEchoEventFactory,
        private val cryptoService: CryptoService,
        private val taskExecutor: TaskExecutor,
        private val localEchoRepository: LocalEchoRepository
) : SendService {

    /**
     * The factory creates one service per room, with the room id as the only argument supplied at
     * runtime.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): SendService
    }

    /**
     * The event is built in full before sendEvent writes its echo, so the echo shows the final
     * content.
     */
    override fun sendTextMessage(text: CharSequence, msgType: String, autoMarkdown: Boolean): Cancelable {
        return sendEvent(localEchoEventFactory.createTextEvent(roomId, msgType, text, autoMarkdown))
    }

    override fun sendFormattedTextMessage(text: String, formattedText: String, msgType: String): Cancelable {
        return sendEvent(localEchoEventFactory.createFormattedTextEvent(roomId, TextContent(text, formattedText), msgType))
    }

    /**
     * A single attachment takes the same path as a list of one.
     */
    override fun sendMedia(attachment: ContentAttachmentData): Cancelable = sendMedias(listOf(attachment))

    override fun sendMedias(attachments: List<ContentAttachmentData>): Cancelable {
        val works = attachments.map { attachment ->
            val event = localEchoEventFactory.createMediaEvent(roomId, attachment).also { localEchoEventFactory.createLocalEcho(it) }
            // The upload work receives the event, the attachment and whether the room is encrypted
            // at the moment of queuing.
            val params = UploadContentWorker.Params(sessionId, listOf(event), attachment, cryptoService.isRoomEncrypted(roomId))
            val uploadWork = timelineSendEventWorkCommon.createWork(UploadContentWorker::class.java, WorkerParamsFactory.toData(params), true,
                    event.eventId)
            // The dispatcher gets the uploaded events from the upload work
            val dispatcherWork = timelineSendEventWorkCommon.createWork(MultipleEventSendingDispatcherWorker::class.java, Data.EMPTY, false,
                    event.eventId)
            // Posted one after the other on the room's queue, so the dispatcher runs behind the
            // upload.
            timelineSendEventWorkCommon.postWork(roomId, uploadWork)
            timelineSendEventWorkCommon.postWork(roomId, dispatcherWork)
        }
        // Cancelling the result cancels each Cancelable collected above, one per attachment.
        return object : Cancelable {
            override fun cancel() = works.forEach { it.cancel() }
        }
    }

    override fun redactEvent(event: Event, reason: String?): Cancelable {
        // The redaction gets its own local id, apart from the id of the event it redacts. A target
        // without an event id throws here, before anything is queued.
        val redactEvent = localEchoEventFactory.createRedactEvent(roomId, event.eventId!!, reason)
        // The worker receives both ids: the redaction's local id and the id of the event to
        // remove.
        val params = RedactEventWorker.Params(sessionId, redactEvent.eventId!!, roomId, event.eventId, reason)
        // Unlike a message, a redaction has no local echo created here.
        return timelineSendEventWorkCommon.postWork(roomId,
                timelineSendEventWorkCommon.createWork(RedactEventWorker::class.java, WorkerParamsFactory.toData(params), true))
    }

    override fun deleteFailedEcho(localEcho: TimelineEvent) {
        // Only the stored echo is removed; queued works are left alone.
        localEchoRepository.deleteFailedEcho(roomId, localEcho.eventId)
    }

    override fun cancelSend(eventId: String) {
        // Works carry the local event id as a tag, so this cancels every work of that event, for
        // example both the encrypt work and the send work.
        workManagerProvider.workManager.cancelAllWorkByTag(eventId)
        // The room's queue appends each work to the last one: once it is cancelled, the next would be cancelled too
        workManagerProvider.workManager.pruneWork()
        // The echo goes together with its works, so nothing is left showing as pending.
        localEchoRepository.deleteFailedEcho(roomId, eventId)
    }

    override fun clearSendingQueue() {
        timelineSendEventWorkCommon.cancelAllWorks(roomId)
        // As in cancelSend: the next send would append to the cancelled works and be cancelled too
        workManagerProvider.workManager.pruneWork()
    }

    private fun sendEvent(event: Event): Cancelable {
        // The echo exists before any work is posted; the encrypt worker later moves its send
        // state.
        localEchoEventFactory.createLocalEcho(event)
        // !! holds because the factory's builders always set a local id.
        val eventId = event.eventId!!
        // Encryption is checked once per send, so a room that becomes encrypted later affects only
        // later sends.
        return if (cryptoService.isRoomEncrypted(roomId)) {
            val encryptWork = timelineSendEventWorkCommon.createWork(EncryptEventWorker::class.java,
                    WorkerParamsFactory.toData(EncryptEventWorker.Params(sessionId, event)), true, eventId)
            // The send work gets the encrypted event from the encrypt work
            val sendWork = timelineSendEventWorkCommon.createWork(SendEventWorker::class.java, Data.EMPTY, false, eventId)
            timelineSendEventWorkCommon.postWork(roomId, encryptWork)
            timelineSendEventWorkCommon.postWork(roomId, sendWork)
        } else {
            // Unencrypted: one work, with the event itself as input.
            timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(SendEventWorker::class.java,
                    WorkerParamsFactory.toData(SendEventWorker.Params(sessionId, event)), true, eventId))
        }
    }
}
