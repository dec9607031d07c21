/*
 * Runs as a WorkManager job that sends one verification event to its room. doWork reads Params
 * from the input data, finds the session's component by its id and injects the task and crypto
 * service. It then runs the suspending send on the worker thread. The outcome is success with the
 * server's event id in the output data, retry on a lost connection, or failure. The room transport
 * reads that id under OUTPUT_KEY_EVENT_ID.
 */
package im.vector.matrix.android.internal.crypto.verification

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.crypto.tasks.SendVerificationMessageTask
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Sends a verification message to its room; its output holds the event id that the room gave it.
 */
internal class SendVerificationMessageWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Serialized into the job's input data by WorkerParamsFactory; the event carries the local id
     * and the room to send to.
     */
    internal data class Params(
            val sessionId: String,
            val event: Event
    )

    /**
     * Both lateinit fields are set only by the inject call in doWork, so send must not run before
     * it.
     */
    @Inject lateinit var sendVerificationMessageTask: SendVerificationMessageTask
    @Inject lateinit var cryptoService: CryptoService

    override fun doWork(): Result {
        // Input that can't be read back ends the job as failed, with no retry.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.failure()
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.failure()
        sessionComponent.inject(this)
        // runBlocking is needed because doWork is synchronous and must return a final Result.
        return runBlocking { send(params) }
    }

    suspend fun send(params: Params): Result {
        return try {
            val eventId = sendVerificationMessageTask.execute(SendVerificationMessageTask.Params(params.event, cryptoService))
            Result.success(Data.Builder().putString(OUTPUT_KEY_EVENT_ID, eventId).build())
        } catch (failure: Throwable) {
            // Only Failure.NetworkConnection leads to a retry, paced by the backoff set when the
            // job was enqueued; any other error ends the job, and the caller then sees no event
            // id.
            if (failure is Failure.NetworkConnection) Result.retry() else Result.failure()
        }
    }

    companion object {
        const val OUTPUT_KEY_EVENT_ID = "eventId"
    }
}
