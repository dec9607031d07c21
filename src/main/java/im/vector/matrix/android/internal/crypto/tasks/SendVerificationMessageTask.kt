/*
 * Sends one verification event to its room and keeps its local echo in step. The echo is set to
 * SENDING first, and the encrypt task runs when needed. The echo becomes SENT once the server
 * answers, or UNDELIVERED on any failure, which is then rethrown.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater
import im.vector.matrix.android.internal.session.room.send.SendResponse
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Sends a verification message to its room, encrypted when the room is, its relation kept in clear; returns the event id.
 */
internal interface SendVerificationMessageTask : Task<SendVerificationMessageTask.Params, String> {
    data class Params(
            val event: Event,
            val cryptoService: CryptoService?
    )
}

internal class DefaultSendVerificationMessageTask @Inject constructor(
        private val localEchoUpdater: LocalEchoUpdater,
        private val encryptEventTask: DefaultEncryptEventTask,
        private val roomAPI: RoomAPI,
        private val eventBus: EventBus) : SendVerificationMessageTask {

    override suspend fun execute(params: SendVerificationMessageTask.Params): String {
        val event = params.event
        // A missing event id or room id throws here, before the try, so the echo state is left
        // untouched.
        val localId = event.eventId!!
        val roomId = event.roomId!!
        try {
            localEchoUpdater.updateSendState(localId, SendState.SENDING)
            // Encryption runs only with a cryptoService and an encrypted room. The encrypt task
            // then sets the echo to ENCRYPTING, and it stays so until it is set to SENT or
            // UNDELIVERED below.
            val toSend = params.cryptoService?.takeIf { it.isRoomEncrypted(roomId) }
                    ?.let { encryptEventTask.execute(EncryptEventTask.Params(roomId, event, listOf("m.relates_to"), it)) }
                    ?: event
            val response = executeRequest<SendResponse>(eventBus) {
                apiCall = roomAPI.send(localId, roomId, toSend.type, toSend.content)
            }
            localEchoUpdater.updateSendState(localId, SendState.SENT)
            return response.eventId
        } catch (failure: Throwable) {
            // Any throwable, encryption failures included, marks the echo UNDELIVERED before it is
            // rethrown.
            localEchoUpdater.updateSendState(localId, SendState.UNDELIVERED)
            throw failure
        }
    }
}
