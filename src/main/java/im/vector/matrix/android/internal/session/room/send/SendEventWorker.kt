package im.vector.matrix.android.internal.session.room.send

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Sends an event (in clear, or as the encrypt worker before it left it) to its room, its local id as the transaction
 * id, and moves its local echo to SENT; a failure of the work before it marks the echo undelivered.
 */
internal class SendEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    internal data class Params(
            val sessionId: String,
            val event: Event,
            val lastFailureMessage: String? = null
    )

    @Inject lateinit var localEchoUpdater: LocalEchoUpdater
    @Inject lateinit var roomAPI: RoomAPI
    @Inject lateinit var eventBus: EventBus

    override fun doWork(): Result {
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.success()
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)

        val event = params.event
        val eventId = event.eventId ?: return Result.success()
        if (params.lastFailureMessage != null) {
            localEchoUpdater.updateSendState(eventId, SendState.UNDELIVERED)
            // Passes the failure on, so that the works queued after it don't run
            return Result.success(inputData)
        }
        localEchoUpdater.updateSendState(eventId, SendState.SENDING)
        return try {
            runBlocking {
                executeRequest<SendResponse>(eventBus) {
                    apiCall = roomAPI.send(eventId, event.roomId!!, event.type, event.content)
                }
            }
            localEchoUpdater.updateSendState(eventId, SendState.SENT)
            Result.success()
        } catch (failure: Throwable) {
            if (failure is Failure.NetworkConnection) {
                Result.retry()
            } else {
                localEchoUpdater.updateSendState(eventId, SendState.UNDELIVERED)
                Result.success(WorkerParamsFactory.toData(params.copy(lastFailureMessage = failure.message ?: failure.toString())))
            }
        }
    }
}
