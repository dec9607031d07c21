/*
 * The first step of the encrypted send chain. It encrypts the event content through the crypto
 * service, blocking on a latch until the callback answers. It then stores the clear event on the
 * local echo as its decryption result and outputs send-worker parameters that carry the encrypted
 * event. A failed encryption, or a failure message already present in the input, also ends the
 * work as a success: the output carries the message for the next worker, and after a failed
 * encryption the echo is marked undelivered.
 */
package im.vector.matrix.android.internal.session.room.send

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.crypto.model.MXEncryptEventContentResult
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

/**
 * Encrypts the content of an event being sent to an encrypted room, and hands the encrypted event to the send worker
 * after it; the local echo keeps the clear content.
 */
class EncryptEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * When lastFailureMessage is set, an earlier step failed, and this worker forwards the message
     * without encrypting.
     */
    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val event: Event,
            /** Keys of the content to keep in clear beside the encrypted payload. */
            val keepKeys: List<String>? = null,
            val lastFailureMessage: String? = null
    )

    @Inject lateinit var crypto: CryptoService
    @Inject internal lateinit var localEchoUpdater: LocalEchoUpdater

    override fun doWork(): Result {
        // Unreadable input or a closed session ends the work as a success, with no output for the
        // next worker.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.success()
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)

        val localEvent = params.event
        // Without an event id the echo can't be updated, so the work stops here.
        val eventId = localEvent.eventId ?: return Result.success()
        if (params.lastFailureMessage != null) {
            // The failure is forwarded in the send worker's own Params form, so the next worker
            // reads it directly.
            return Result.success(WorkerParamsFactory.toData(SendEventWorker.Params(params.sessionId, localEvent, params.lastFailureMessage)))
        }
        // The echo is marked as encrypting before encryption starts.
        localEchoUpdater.updateSendState(eventId, SendState.ENCRYPTING)

        // Keys listed in keepKeys stay out of the encrypted payload: content {body, m.relates_to}
        // with keepKeys [m.relates_to] encrypts only body. A null keepKeys gives null != true, so
        // every key is encrypted.
        val clearContent = localEvent.content.orEmpty().filterKeys { params.keepKeys?.contains(it) != true }
        var result: MXEncryptEventContentResult? = null
        var error: Throwable? = null
        // The latch turns the callback API into a blocking wait. Each callback counts down once,
        // and await returns after the first one.
        val latch = CountDownLatch(1)
        // The event must carry a room id at this point.
        crypto.encryptEventContent(clearContent, localEvent.type, localEvent.roomId!!, object : MatrixCallback<MXEncryptEventContentResult> {
            override fun onSuccess(data: MXEncryptEventContentResult) {
                result = data
                latch.countDown()
            }

            override fun onFailure(failure: Throwable) {
                error = failure
                latch.countDown()
            }
        })
        latch.await()

        val encrypted = result
        // result stays null only when onFailure ran. The echo then becomes undelivered, and the
        // send worker gets the message instead of an event to send.
        if (encrypted == null) {
            localEchoUpdater.updateSendState(eventId, SendState.UNDELIVERED)
            // Uses the error's message, then its string form, then a fixed text when no error was
            // recorded.
            val message = error?.let { it.message ?: it.toString() } ?: "encryption failed"
            return Result.success(WorkerParamsFactory.toData(SendEventWorker.Params(params.sessionId, localEvent, message)))
        }
        // Kept keys are copied back in clear beside the encrypted content, and keys absent from
        // the original content are skipped.
        val encryptedContent = encrypted.eventContent + params.keepKeys.orEmpty().mapNotNull { key -> localEvent.content?.get(key)?.let { key to it } }
        // The clear event carries the whole original content, kept keys included, so the echo can
        // be shown without decryption.
        val clearEvent = mapOf("type" to localEvent.type, "content" to localEvent.content.orEmpty(), "room_id" to localEvent.roomId.orEmpty())
        // The clear event is stored on the echo as a serialized decryption result.
        localEchoUpdater.updateEncryptedEcho(eventId, MoshiProvider.providesMoshi().adapter(MXEventDecryptionResult::class.java)
                .toJson(MXEventDecryptionResult(clearEvent)))
        // The copy keeps the local event id and every other field; only the type and content
        // become the encrypted ones.
        val encryptedEvent = localEvent.copy(type = encrypted.eventType, content = encryptedContent)
        return Result.success(WorkerParamsFactory.toData(SendEventWorker.Params(params.sessionId, encryptedEvent)))
    }
}
