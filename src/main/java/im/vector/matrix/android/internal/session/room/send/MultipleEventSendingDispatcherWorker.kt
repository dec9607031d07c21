/*
 * Runs after an upload, with the events that point at the uploaded file, and sorts out each
 * event's sending. If the upload left a failure message in the input, every event with an id has
 * its local echo marked undelivered, and the input is passed on unchanged. Otherwise each event
 * that has a room id gets its works posted to that room's queue: an encrypt work and then a send
 * work when encrypted, or one send work when not. The encrypt work carries the event as its
 * params; the send work after it gets empty input.
 */
package im.vector.matrix.android.internal.session.room.send

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import javax.inject.Inject

/**
 * After an upload: queues the sending (encrypted first when [Params.isEncrypted]) of each event that points at the
 * uploaded file, behind itself in the room's send queue.
 */
internal class MultipleEventSendingDispatcherWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * The work's input, read back from the WorkManager Data by WorkerParamsFactory. A non-null
     * lastFailureMessage means the work before this one failed.
     */
    internal data class Params(
            val sessionId: String,
            val events: List<Event>,
            val isEncrypted: Boolean,
            val lastFailureMessage: String? = null
    )

    /**
     * The next three fields are null until sessionComponent.inject(this) runs in doWork, so
     * nothing may read them before that call.
     */
    @Inject lateinit var workManagerProvider: WorkManagerProvider
    @Inject lateinit var timelineSendEventWorkCommon: TimelineSendEventWorkCommon
    @Inject lateinit var localEchoUpdater: LocalEchoUpdater

    override fun doWork(): Result {
        // Unreadable input and an unknown session both end the work as a success, so WorkManager
        // does not retry it.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.success()
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)

        if (params.lastFailureMessage != null) {
            // The upload failed: so do the events
            params.events.forEach { event -> event.eventId?.let { localEchoUpdater.updateSendState(it, SendState.UNDELIVERED) } }
            // The failure goes out as this work's output, so the works chained after it also see
            // lastFailureMessage.
            return Result.success(inputData)
        }
        // Events without a room id are skipped.
        params.events.forEach { event ->
            val roomId = event.roomId ?: return@forEach
            if (params.isEncrypted) {
                timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(EncryptEventWorker::class.java,
                        WorkerParamsFactory.toData(EncryptEventWorker.Params(params.sessionId, event)), true, event.eventId))
                timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(SendEventWorker::class.java,
                        Data.EMPTY, false, event.eventId))
            } else {
                timelineSendEventWorkCommon.postWork(roomId, timelineSendEventWorkCommon.createWork(SendEventWorker::class.java,
                        WorkerParamsFactory.toData(SendEventWorker.Params(params.sessionId, event)), true, event.eventId))
            }
        }
        return Result.success()
    }
}
