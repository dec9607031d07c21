/*
 * Sends each verification message as an event in one room. Each event gets a local id and a local
 * echo. It then goes to SendVerificationMessageWorker as a one-time WorkManager job. The job's end
 * is watched on the main thread and turned into the event id, or null on failure. sendToOther uses
 * that result to move the transaction to its next state or to cancel it. The request, ready,
 * cancel and done messages travel the same path. The create methods build room content types.
 * Accept, key, MAC, start, cancel and done point to the transaction id through an m.reference
 * relation.
 */
package im.vector.matrix.android.internal.crypto.verification

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import im.vector.matrix.android.R
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.UnsignedData
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationAcceptContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationCancelContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationDoneContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationKeyContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationMacContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationReadyContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationRequestContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationStartContent
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.di.DeviceId
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.util.StringProvider
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Sends the messages of a verification as events of the room [roomId], each relating to the request (m.reference),
 * one after the other through the WorkManager ([SendVerificationMessageWorker]).
 */
internal class VerificationTransportRoomMessage(
        private val workManagerProvider: WorkManagerProvider,
        private val stringProvider: StringProvider,
        private val sessionId: String,
        private val userId: String,
        private val userDeviceId: String?,
        val roomId: String,
        private val localEchoEventFactory: LocalEchoEventFactory,
        private val tx: DefaultVerificationTransaction?
) : VerificationTransport {

    /**
     * Used to reach the main thread, where LiveData.observeForever must be called.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun sendToOther(type: String,
                             verificationInfo: VerificationInfo,
                             nextState: VerificationTxState,
                             onErrorReason: CancelCode,
                             onDone: (() -> Unit)?) {
        // A message with no room content returns at once: nothing is sent, onDone doesn't run and
        // the state stays as it was.
        send(type, verificationInfo.toEventContent() ?: return) { eventId ->
            if (eventId == null) {
                // The transaction's cancel sends its own cancel event through cancelTransaction;
                // it does nothing once the transaction has ended.
                tx?.cancel(onErrorReason)
            } else {
                // The state moves on only after the event has a server id. With a null tx, nothing
                // changes and only onDone runs.
                tx?.state = nextState
                onDone?.invoke()
            }
        }
    }

    override fun sendVerificationRequest(supportedMethods: List<String>,
                                         localId: String,
                                         otherUserId: String,
                                         roomId: String?,
                                         toDevices: List<String>?,
                                         callback: (String?, VerificationInfoRequest?) -> Unit) {
        // The body is a fallback text naming this user, and the timestamp is this device's clock
        // when sending. fromDevice may be null.
        val request = MessageVerificationRequestContent(
                body = stringProvider.getString(R.string.key_verification_request_fallback_message, userId),
                fromDevice = userDeviceId,
                toUserId = otherUserId,
                timestamp = System.currentTimeMillis(),
                methods = supportedMethods)
        // The caller's localId becomes the echo's id, so the caller knows it before sending. The
        // callback gets (eventId, request) on success and (null, null) on failure.
        send(EventType.MESSAGE, request.toContent(), localId) { eventId -> callback(eventId, request.takeIf { eventId != null }) }
    }

    override fun sendVerificationReady(readyInfo: VerificationInfoReady, otherUserId: String, otherDeviceId: String?, onDone: (() -> Unit)?) {
        // A failure here is silent: no cancel and no callback. A missing room content returns
        // without sending.
        send(EventType.KEY_VERIFICATION_READY, readyInfo.toEventContent() ?: return) { if (it != null) onDone?.invoke() }
    }

    override fun cancelTransaction(transactionId: String, otherUserId: String, otherUserDeviceId: String?, code: CancelCode) {
        // Its result is ignored, so a failed cancel is neither retried by this code nor reported.
        send(EventType.KEY_VERIFICATION_CANCEL,
                MessageVerificationCancelContent(code.value, code.humanReadable, relatesTo(transactionId)).toContent()) {}
    }

    override fun done(transactionId: String, otherUserDeviceId: String?) {
        // Like cancel, its result is ignored.
        send(EventType.KEY_VERIFICATION_DONE, MessageVerificationDoneContent(relatesTo(transactionId)).toContent()) {}
    }

    /**
     * Makes the local echo of the event, then has the worker send it; [onResult] gets its event id, null on failure.
     */
    private fun send(type: String, content: Content, localId: String = "\$local.${UUID.randomUUID()}", onResult: (String?) -> Unit) {
        // The local id serves as both the event id and the unsigned transaction id. originServerTs
        // is the device clock until the server's copy exists.
        val event = Event(roomId = roomId, originServerTs = System.currentTimeMillis(), senderId = userId, eventId = localId,
                type = type, content = content, unsignedData = UnsignedData(age = null, transactionId = localId))
        // The echo is made before the job is queued. Any default id starts with the prefix that
        // VerificationMessageLiveObserver filters out.
        localEchoEventFactory.createLocalEcho(event)
        // With LINEAR backoff, each retry waits 2 s times the attempt count: about 2 s, then 4 s,
        // then 6 s.
        val workRequest = OneTimeWorkRequest.Builder(SendVerificationMessageWorker::class.java)
                .setInputData(WorkerParamsFactory.toData(SendVerificationMessageWorker.Params(sessionId, event)))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 2_000L, TimeUnit.MILLISECONDS)
                .addTag(workManagerProvider.getTag())
                .build()
        // Each message of a verification is sent once the one before it is (its callback), so they need no queue
        workManagerProvider.workManager.enqueue(workRequest)
        // Posted, not called directly, because send may run off the main thread and observeForever
        // needs the main one.
        uiHandler.post {
            val liveData = workManagerProvider.workManager.getWorkInfoByIdLiveData(workRequest.id)
            // observeForever has no lifecycle to end it, so the observer must remove itself.
            liveData.observeForever(object : Observer<WorkInfo?> {
                override fun onChanged(value: WorkInfo?) {
                    // A null WorkInfo carries no state yet, so the observer waits.
                    val state = value?.state ?: return
                    // ENQUEUED, RUNNING and BLOCKED are not finished. A retried job goes back to
                    // ENQUEUED and is still awaited.
                    if (!state.isFinished) return
                    // Removing the observer first means onResult runs just once for each send.
                    liveData.removeObserver(this)
                    // Only SUCCEEDED yields the id; FAILED or CANCELLED give null. onResult runs
                    // on the main thread.
                    onResult(value.outputData.getString(SendVerificationMessageWorker.OUTPUT_KEY_EVENT_ID).takeIf { state == WorkInfo.State.SUCCEEDED })
                }
            })
        }
    }

    /**
     * The relation points to the transaction id, which in a room is the event id of the request.
     */
    private fun relatesTo(transactionId: String) = RelationDefaultContent("m.reference", transactionId)

    /**
     * The content constructor takes the commitment after the SAS list, unlike this method's order,
     * so the arguments are reordered here.
     */
    override fun createAccept(tid: String,
                              keyAgreementProtocol: String,
                              hash: String,
                              commitment: String,
                              messageAuthenticationCode: String,
                              shortAuthenticationStrings: List<String>) =
            MessageVerificationAcceptContent(keyAgreementProtocol, hash, messageAuthenticationCode, shortAuthenticationStrings, commitment,
                    relatesTo(tid))

    override fun createKey(tid: String, pubKey: String) = MessageVerificationKeyContent(pubKey, relatesTo(tid))

    override fun createMac(tid: String, mac: Map<String, String>, keys: String) = MessageVerificationMacContent(mac, keys, relatesTo(tid))

    /**
     * The constructor takes hashes before the key agreement protocols. A SAS start has no shared
     * secret.
     */
    override fun createStartForSas(fromDevice: String,
                                   transactionId: String,
                                   keyAgreementProtocols: List<String>,
                                   hashes: List<String>,
                                   messageAuthenticationCodes: List<String>,
                                   shortAuthenticationStrings: List<String>) =
            MessageVerificationStartContent(fromDevice, hashes, keyAgreementProtocols, messageAuthenticationCodes, shortAuthenticationStrings,
                    VERIFICATION_METHOD_SAS, relatesTo(transactionId), null)

    /**
     * The reciprocate start of a scanned QR code leaves the four SAS lists null and carries only
     * the shared secret.
     */
    override fun createStartForQrCode(fromDevice: String, transactionId: String, sharedSecret: String) =
            MessageVerificationStartContent(fromDevice, null, null, null, null, VERIFICATION_METHOD_RECIPROCATE, relatesTo(transactionId),
                    sharedSecret)

    /**
     * Unlike the other builders, this one passes the tid to the content's own factory instead of
     * calling relatesTo.
     */
    override fun createReady(tid: String, fromDevice: String, methods: List<String>) = MessageVerificationReadyContent.create(tid, methods, fromDevice)
}

/**
 * Builds the room transport of a transaction.
 */
internal class VerificationTransportRoomMessageFactory @Inject constructor(
        private val workManagerProvider: WorkManagerProvider,
        private val stringProvider: StringProvider,
        @SessionId private val sessionId: String,
        @UserId private val userId: String,
        @DeviceId private val deviceId: String?,
        private val localEchoEventFactory: LocalEchoEventFactory,
        private val taskExecutor: TaskExecutor) {

    /**
     * Each call makes a new transport bound to one room and one transaction. A null tx suits sends
     * made before a transaction exists, such as the request.
     */
    fun createTransport(roomId: String, tx: DefaultVerificationTransaction?): VerificationTransportRoomMessage {
        return VerificationTransportRoomMessage(workManagerProvider, stringProvider, sessionId, userId, deviceId, roomId, localEchoEventFactory, tx)
    }
}
