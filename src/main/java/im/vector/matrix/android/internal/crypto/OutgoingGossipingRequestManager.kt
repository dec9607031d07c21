package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The room keys and secrets that this device asks its other devices (and a key's sender) for: each request is kept in
 * the store and sent once by a [SendGossipRequestWorker]; once answered, it is cancelled by a [CancelGossipRequestWorker].
 */
@SessionScope
internal class OutgoingGossipingRequestManager @Inject constructor(
        @SessionId private val sessionId: String,
        private val cryptoStore: IMXCryptoStore,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val cryptoCoroutineScope: CoroutineScope,
        private val gossipingWorkManager: GossipingWorkManager) {

    /**
     * Asks [recipients] (user id to device ids, "*" for all of them) for the room key of [requestBody], unless it is
     * asked already.
     */
    fun sendRoomKeyRequest(requestBody: RoomKeyRequestBody, recipients: Map<String, List<String>>) {
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            cryptoStore.getOrAddOutgoingRoomKeyRequest(requestBody, recipients)
                    ?.takeIf { it.state == OutgoingGossipingRequestState.UNSENT }
                    ?.let { postWork(SendGossipRequestWorker.Params(sessionId = sessionId, keyShareRequest = it)) }
        }
    }

    /** Asks [recipients] for the secret [secretName] (m.secret.request), unless it is asked already. */
    fun sendSecretShareRequest(secretName: String, recipients: Map<String, List<String>>) {
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            cryptoStore.getOrAddOutgoingSecretShareRequest(secretName, recipients)
                    ?.takeIf { it.state == OutgoingGossipingRequestState.UNSENT }
                    ?.let { postWork(SendGossipRequestWorker.Params(sessionId = sessionId, secretShareRequest = it)) }
        }
    }

    /** The key came: tells the devices asked that the request is over. */
    fun cancelRoomKeyRequest(requestBody: RoomKeyRequestBody) {
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            cancelRoomKeyRequest(requestBody, false)
        }
    }

    /** Cancels the request for that key, if any, and asks again: the user wants the key of an event that stays encrypted. */
    fun resendRoomKeyRequest(requestBody: RoomKeyRequestBody, recipients: Map<String, List<String>>) {
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            cancelRoomKeyRequest(requestBody, true)
            sendRoomKeyRequest(requestBody, recipients)
        }
    }

    private fun cancelRoomKeyRequest(requestBody: RoomKeyRequestBody, andResend: Boolean) {
        val request = cryptoStore.getOutgoingRoomKeyRequest(requestBody) ?: return
        val newState = when (request.state) {
            OutgoingGossipingRequestState.SENT -> {
                postWork(CancelGossipRequestWorker.Params(sessionId, request.requestId, request.recipients))
                if (andResend) OutgoingGossipingRequestState.CANCELLED else OutgoingGossipingRequestState.CANCELLING
            }
            // Not sent (its worker skips it), or its cancellation is on its way
            OutgoingGossipingRequestState.UNSENT,
            OutgoingGossipingRequestState.FAILED_TO_SEND -> OutgoingGossipingRequestState.CANCELLED
            OutgoingGossipingRequestState.CANCELLING -> if (andResend) OutgoingGossipingRequestState.CANCELLED else return
            else -> return
        }
        cryptoStore.updateOutgoingGossipingRequestState(request.requestId, newState)
    }

    private fun postWork(params: SendGossipRequestWorker.Params) =
            gossipingWorkManager.postWork(gossipingWorkManager.createWork(SendGossipRequestWorker::class.java, params))

    private fun postWork(params: CancelGossipRequestWorker.Params) =
            gossipingWorkManager.postWork(gossipingWorkManager.createWork(CancelGossipRequestWorker::class.java, params))
}
