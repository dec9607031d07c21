/*
 * Runs one redaction request as a queued work and hands its outcome to the works after it. A
 * failure from an earlier work is passed on without sending anything. A connection failure asks
 * WorkManager to retry. Any other failure ends as a success whose output carries the failure
 * message, so the chain goes on but later works can see it.
 */
package im.vector.matrix.android.internal.session.room.send

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Asks the homeserver to redact an event; the redaction comes back through the sync, which prunes the event.
 */
class RedactEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val txID: String,
            val roomId: String,
            val eventId: String,
            val reason: String?,
            val lastFailureMessage: String? = null
    )

    /**
     * Injected in doWork by sessionComponent.inject(this), after the session is found.
     */
    @Inject internal lateinit var roomAPI: RoomAPI
    @Inject lateinit var eventBus: EventBus

    override fun doWork(): Result {
        // Unreadable input fails the work, whereas an unknown session further down ends it as a
        // success.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.failure()
        if (params.lastFailureMessage != null) {
            // The failure is already in inputData, so returning it as output passes it down the
            // chain without making a request.
            return Result.success(inputData)
        }
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)

        return try {
            // doWork runs on a worker thread, so blocking here until the suspend request ends is
            // how the result becomes a Result.
            runBlocking {
                executeRequest<SendResponse>(eventBus) {
                    // A null reason sends an empty body rather than one with a null "reason".
                    apiCall = roomAPI.redactEvent(params.txID, params.roomId, params.eventId,
                            if (params.reason == null) emptyMap() else mapOf("reason" to params.reason))
                }
            }
            Result.success()
        } catch (failure: Throwable) {
            if (failure is Failure.NetworkConnection) {
                // Only a lost connection is retried; the same params are used again.
                Result.retry()
            } else {
                // The message falls back to toString() when the throwable has none, so
                // lastFailureMessage is never null on this path.
                Result.success(WorkerParamsFactory.toData(params.copy(lastFailureMessage = failure.message ?: failure.toString())))
            }
        }
    }
}
