/*
 * Turns the callback-based content encryption of CryptoService into a suspend call and wraps it
 * with local echo updates. The echo's state moves to ENCRYPTING before encryption, and after
 * success the clear event is stored as its decryption result. The returned event is a copy of the
 * input whose type and content are those produced by encryption, with the kept keys added back.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.crypto.model.MXEncryptEventContentResult
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Encrypts an event to send in an encrypted room; the keys of its content named in [Params.keepKeys] stay in clear
 * beside the encrypted payload. The local echo goes through ENCRYPTING and keeps the clear content.
 */
internal interface EncryptEventTask : Task<EncryptEventTask.Params, Event> {
    data class Params(val roomId: String,
                      val event: Event,
                      /** Keys of the content to keep in clear, e.g. m.relates_to. */
                      val keepKeys: List<String>? = null,
                      val crypto: CryptoService
    )
}

internal class DefaultEncryptEventTask @Inject constructor(
        private val localEchoUpdater: LocalEchoUpdater
) : EncryptEventTask {

    override suspend fun execute(params: EncryptEventTask.Params): Event {
        // In a room without encryption the input comes back as it is, with no echo update and no
        // event id needed.
        if (!params.crypto.isRoomEncrypted(params.roomId)) return params.event
        val localEvent = params.event
        val eventId = localEvent.eventId ?: throw IllegalArgumentException("The local echo has no event id")
        localEchoUpdater.updateSendState(eventId, SendState.ENCRYPTING)

        val clearContent = localEvent.content.orEmpty()
        // With keepKeys null every key is encrypted. For example, content {body, m.relates_to}
        // with keepKeys [m.relates_to] encrypts only {body}.
        val toEncrypt = clearContent.filterKeys { params.keepKeys?.contains(it) != true }
        // A failure from encryptEventContent is thrown out of execute, and no later echo update
        // happens here.
        val result = suspendCoroutine<MXEncryptEventContentResult> { continuation ->
            params.crypto.encryptEventContent(toEncrypt, localEvent.type, params.roomId, object : MatrixCallback<MXEncryptEventContentResult> {
                override fun onSuccess(data: MXEncryptEventContentResult) = continuation.resume(data)
                override fun onFailure(failure: Throwable) = continuation.resumeWithException(failure)
            })
        }
        val encryptedContent = result.eventContent.toMutableMap()
        // Kept keys missing from the clear content are skipped. A kept key overwrites any key of
        // the same name in the encrypted content.
        params.keepKeys?.forEach { key -> clearContent[key]?.let { encryptedContent[key] = it } }

        // The echo keeps showing what was written
        val clearEvent = mapOf("type" to localEvent.type, "content" to clearContent, "room_id" to params.roomId)
        localEchoUpdater.updateEncryptedEcho(eventId,
                MoshiProvider.providesMoshi().adapter(MXEventDecryptionResult::class.java).toJson(MXEventDecryptionResult(clearEvent)))
        // copy keeps the event id and the other fields of the local event.
        return localEvent.copy(type = result.eventType, content = encryptedContent)
    }
}
