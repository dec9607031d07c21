/*
 * Sends a room key or secret request made by this device to every device it names, as a
 * WorkManager job, and stores whether the send worked. doWork reads the parameters, injects the
 * fields from the session component and then blocks on send. The stored state of the request
 * decides whether anything is sent, so a request cancelled before the job runs is dropped. A
 * failed send is stored as FAILED_TO_SEND and the job is retried.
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
 * Sends a room key request (m.room_key_request) or a secret request (m.secret.request) of this device to the devices
 * it asks, unless it was cancelled meanwhile.
 */
internal class SendGossipRequestWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * One of the two requests is set: a room key request or a secret request.
     */
    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val keyShareRequest: OutgoingRoomKeyRequest? = null,
            val secretShareRequest: OutgoingSecretRequest? = null
    )

    /**
     * These are set by sessionComponent.inject in doWork, so reading one before that throws, since
     * they are lateinit.
     */
    @Inject lateinit var sendToDeviceTask: SendToDeviceTask
    @Inject lateinit var cryptoStore: IMXCryptoStore
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var credentials: Credentials

    override fun doWork(): Result {
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.failure()
        // With no session component for the id, the job ends as a success, so it is not run again.
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)
        return runBlocking { send(params) }
    }

    suspend fun send(params: Params): Result {
        // The key request wins when both are set; with neither, the job fails for good instead of
        // retrying.
        val request: OutgoingGossipingRequest = params.keyShareRequest ?: params.secretShareRequest ?: return Result.failure()
        val storedState = cryptoStore.getOutgoingGossipingRequest(request.requestId)?.state
        // A request missing from the store gives a null state, which also ends the job here
        // without sending. FAILED_TO_SEND passes so that a retried job can try again.
        if (storedState != OutgoingGossipingRequestState.UNSENT && storedState != OutgoingGossipingRequestState.FAILED_TO_SEND) {
            // Cancelled before it went out
            return Result.success()
        }
        val (eventType, content) = if (params.keyShareRequest != null) {
            EventType.ROOM_KEY_REQUEST to mapOf("action" to IncomingGossipingRequestManager.ACTION_REQUEST,
                    "body" to params.keyShareRequest.requestBody,
                    "request_id" to request.requestId,
                    "requesting_device_id" to credentials.deviceId)
        } else {
            EventType.REQUEST_SECRET to mapOf("action" to IncomingGossipingRequestManager.ACTION_REQUEST,
                    "name" to params.secretShareRequest?.secretName,
                    "request_id" to request.requestId,
                    "requesting_device_id" to credentials.deviceId)
        }
        val contentMap = MXUsersDevicesMap<Any>()
        // Each recipient device gets the same content; recipients {"@a": ["D1"], "@b": ["D2",
        // "D3"]} give three entries.
        request.recipients.forEach { (userId, deviceIds) -> deviceIds.forEach { contentMap.setObject(userId, it, content) } }
        // Any exception from the send counts as a failure. The state is stored before returning,
        // so a retry finds FAILED_TO_SEND and passes the check above.
        val state = try {
            sendToDeviceTask.execute(SendToDeviceTask.Params(eventType, contentMap))
            OutgoingGossipingRequestState.SENT
        } catch (failure: Throwable) {
            OutgoingGossipingRequestState.FAILED_TO_SEND
        }
        cryptoStore.updateOutgoingGossipingRequestState(request.requestId, state)
        return if (state == OutgoingGossipingRequestState.SENT) Result.success() else Result.retry()
    }
}
