/*
 * Answers a secret request from another device as a WorkManager job: the secret is encrypted with
 * olm for the requesting device alone and sent to it as a to-device event. doWork reads the
 * parameters, injects the fields from the session component and blocks on send. An unknown
 * requester ends the job as a failure, while any exception during the sending asks for a retry.
 */
package im.vector.matrix.android.internal.crypto

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import org.greenrobot.eventbus.EventBus
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Sends a secret (m.secret.send, encrypted with olm) to the device of this user that requested it.
 *
 */
internal class SendGossipWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val secretValue: String,
            val request: IncomingSecretShareRequest
    )

    @Inject lateinit var sendToDeviceTask: SendToDeviceTask
    @Inject lateinit var cryptoStore: IMXCryptoStore
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var credentials: Credentials
    @Inject lateinit var messageEncrypter: MessageEncrypter
    @Inject lateinit var ensureOlmSessionsForDevicesAction: EnsureOlmSessionsForDevicesAction

    override fun doWork(): Result {
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.failure()
        // With no session component for the id, the job ends as a success, so it is not run again.
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)
        return runBlocking { send(params) }
    }

    suspend fun send(params: Params): Result {
        // A request without a user or device id, or from a device missing from the store, cannot
        // be answered, so the job fails and is not retried.
        val userId = params.request.userId ?: return Result.failure()
        val deviceId = params.request.deviceId ?: return Result.failure()
        val deviceInfo = cryptoStore.getUserDevice(userId, deviceId) ?: return Result.failure()
        return try {
            // An olm session with the device must exist first, since encryptMessage leaves out a
            // device that has no session.
            ensureOlmSessionsForDevicesAction.handle(mapOf(userId to listOf(deviceInfo)))
            // The secret and the id of the request it answers travel inside the olm payload as an
            // m.secret.send event, while the event actually sent has the type m.room.encrypted.
            val payload = mapOf("type" to EventType.SEND_SECRET,
                    "content" to mapOf("request_id" to params.request.requestId, "secret" to params.secretValue))
            val contentMap = MXUsersDevicesMap<Any>()
            contentMap.setObject(userId, deviceId, messageEncrypter.encryptMessage(payload, listOf(deviceInfo)))
            sendToDeviceTask.execute(SendToDeviceTask.Params(EventType.ENCRYPTED, contentMap))
            Result.success()
        } catch (failure: Throwable) {
            // A failure in the session setup, the encryption or the send makes WorkManager run the
            // job again later.
            Result.retry()
        }
    }
}
