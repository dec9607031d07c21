/*
 * A WorkManager worker that tells the recipient devices that a key or secret request from this
 * device is cancelled. It reads its params from the input data, injects its fields from the
 * session component, then sends one to-device cancellation to every listed device. The outcome
 * sets the stored request's state and decides between success and retry.
 */
package im.vector.matrix.android.internal.crypto

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import org.greenrobot.eventbus.EventBus
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Tells the devices that a request of this device was sent to that it is over (action request_cancellation).
 *
 */
internal class CancelGossipRequestWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Serialized into the work's input data. recipients maps each user id to the device ids that
     * receive the cancellation.
     */
    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val requestId: String,
            val recipients: Map<String, List<String>>
    )

    /**
     * Filled by sessionComponent.inject in doWork. Reading them before that throws, since they are
     * lateinit.
     */
    @Inject lateinit var sendToDeviceTask: SendToDeviceTask
    @Inject lateinit var cryptoStore: IMXCryptoStore
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var credentials: Credentials

    override fun doWork(): Result {
        // Input that can't be parsed fails the work without a retry.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.failure()
        // When the session is gone there is nothing to cancel, so the work ends as success and is
        // not retried.
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)
        // doWork is synchronous, so the suspend send is run to its end on the worker's thread.
        return runBlocking { send(params) }
    }

    suspend fun send(params: Params): Result {
        val request = cryptoStore.getOutgoingGossipingRequest(params.requestId)
        // A missing request, or one that is not a secret request, is cancelled as a room key
        // request.
        val eventType = if (request is OutgoingSecretRequest) EventType.REQUEST_SECRET else EventType.ROOM_KEY_REQUEST
        val content = mapOf("action" to IncomingGossipingRequestManager.ACTION_REQUEST_CANCELLATION,
                "request_id" to params.requestId,
                "requesting_device_id" to credentials.deviceId)
        val contentMap = MXUsersDevicesMap<Any>()
        // The same content goes to each device. For example, recipients {"@a": ["D1", "D2"]}
        // produce two entries under @a.
        params.recipients.forEach { (userId, deviceIds) -> deviceIds.forEach { contentMap.setObject(userId, it, content) } }
        // Any throwable from sending counts as a failed cancellation.
        val state = try {
            sendToDeviceTask.execute(SendToDeviceTask.Params(eventType, contentMap))
            OutgoingGossipingRequestState.CANCELLED
        } catch (failure: Throwable) {
            OutgoingGossipingRequestState.FAILED_TO_CANCEL
        }
        // The state is written only while the request is cancelling or failed to cancel. A request
        // in any other state, or one no longer stored, is left as it is.
        if (request?.state == OutgoingGossipingRequestState.CANCELLING ||
                request?.state == OutgoingGossipingRequestState.FAILED_TO_CANCEL) {
            cryptoStore.updateOutgoingGossipingRequestState(params.requestId, state)
        }
        // A failure asks WorkManager to retry, which runs the whole send again later.
        return if (state == OutgoingGossipingRequestState.CANCELLED) Result.success() else Result.retry()
    }
}
