/*
 * A WorkManager worker that posts one relation event to the homeserver. It reads its parameters
 * from the input data, takes its API and event bus from the session component, then sends the
 * event with its event id as the transaction id. A lost connection makes the work retry. Any other
 * failure still ends the work as a success, with the failure message added to its output data, and
 * input that already carries a failure message is passed on unchanged.
 */
package im.vector.matrix.android.internal.session.room.relation

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.room.send.SendResponse
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Sends an event that only says something about another event (a reaction), its local id as the transaction id; it
 * is aggregated on its event when it comes back from the homeserver.
 */
internal class SendRelationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    internal data class Params(
            val sessionId: String,
            val event: Event,
            val lastFailureMessage: String? = null
    )

    @Inject lateinit var roomAPI: RoomAPI
    @Inject lateinit var eventBus: EventBus

    override fun doWork(): Result {
        // Missing or unreadable input ends the work as a success, so nothing is retried.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.success()
        // An earlier failure is forwarded as it is, and no request is made.
        if (params.lastFailureMessage != null) {
            return Result.success(inputData)
        }
        // Without a live session for the id, the work ends quietly.
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        // Must run before any use of roomAPI and eventBus: they are lateinit and stay unset until
        // this injection.
        sessionComponent.inject(this)

        val event = params.event
        return try {
            runBlocking {
                executeRequest<SendResponse>(eventBus) {
                    // If the event has no id or no room id, !! throws inside the try, and the
                    // catch below reports it as a failure message.
                    apiCall = roomAPI.send(event.eventId!!, event.roomId!!, event.type, event.content)
                }
            }
            Result.success()
        } catch (failure: Throwable) {
            if (failure is Failure.NetworkConnection) {
                // Only a lost connection is retried; WorkManager schedules the retry by its
                // backoff policy.
                Result.retry()
            } else {
                // The message falls back to the exception's string form when the exception has no
                // message.
                Result.success(WorkerParamsFactory.toData(params.copy(lastFailureMessage = failure.message ?: failure.toString())))
            }
        }
    }
}
