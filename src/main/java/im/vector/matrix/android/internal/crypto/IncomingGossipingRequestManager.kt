/*
 * Gathers key and secret requests from to-device events while a sync runs, then answers them in
 * one pass after it. onGossipingRequestEvent turns each event into a request object and, under the
 * lock on the pending list, either adds it or removes the pending requests it cancels.
 * processReceivedGossipingRequests takes and clears both pending lists under that lock, answers
 * each request, then passes room key cancellations to the listeners. Room keys for other users are
 * reshared through the room's encryptor and those for this user's devices through the room
 * decryptor; secrets are sent by a worker queued on GossipingWorkManager.
 */
package im.vector.matrix.android.internal.crypto

import android.util.Log
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.crypto.MXCryptoConfig
import im.vector.matrix.android.api.session.crypto.keyshare.GossipingRequestListener
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.algorithms.IMXGroupEncryption
import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val LOG_TAG = "IncomingGossiping"

/** The names of the secrets that this device holds and may give to the user's other verified devices. */
internal const val MASTER_KEY_SSSS_NAME = "m.cross_signing.master"
/**
 * These names pick which cross-signing private key processIncomingSecretShareRequest sends.
 */
internal const val USER_SIGNING_KEY_SSSS_NAME = "m.cross_signing.user_signing"
internal const val SELF_SIGNING_KEY_SSSS_NAME = "m.cross_signing.self_signing"

/**
 * The room key and secret requests (m.room_key_request, m.secret.request) that other devices send: gathered during a
 * sync, then answered when it completes. A room key goes to a device of another user when this device shared it with
 * it; to a device of this user when it is verified, else when the user says so through the [GossipingRequestListener]s.
 * A secret goes to a verified device of this user only.
 */
@SessionScope
internal class IncomingGossipingRequestManager @Inject constructor(
        @SessionId private val sessionId: String,
        private val credentials: Credentials,
        private val cryptoStore: IMXCryptoStore,
        private val cryptoConfig: MXCryptoConfig,
        private val gossipingWorkManager: GossipingWorkManager,
        private val roomEncryptorsStore: RoomEncryptorsStore,
        private val roomDecryptorProvider: RoomDecryptorProvider,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val cryptoCoroutineScope: CoroutineScope) {

    // Requests received since the last sync completed, and their cancellations
    private val receivedGossipingRequests = ArrayList<Any>()
    /**
     * Only room key cancellations are kept here; a secret request cancellation just removes the
     * matching pending requests.
     */
    private val receivedRequestCancellations = ArrayList<IncomingRoomKeyRequest>()

    /**
     * Guarded by its own lock. It is copied before listeners are called, so a listener can add or
     * remove listeners while being notified.
     */
    private val gossipingRequestListeners: MutableSet<GossipingRequestListener> = HashSet()

    /** Keeps a request or a cancellation received in a to-device event, to answer it once the sync completes. */
    fun onGossipingRequestEvent(event: Event) {
        val content = event.content ?: return
        val requestingDeviceId = content["requesting_device_id"] as? String
        // Requests sent by this very device (same user id and device id) are ignored.
        if (event.senderId == credentials.userId && requestingDeviceId == credentials.deviceId) return
        val requestId = content["request_id"] as? String
        // Any other event type returns before anything is kept.
        val request: Any = when (event.type) {
            EventType.ROOM_KEY_REQUEST -> IncomingRoomKeyRequest(
                    userId = event.senderId,
                    deviceId = requestingDeviceId,
                    requestId = requestId,
                    requestBody = content["body"]?.let { MoshiProvider.providesMoshi().adapter(RoomKeyRequestBody::class.java).fromJsonValue(it) },
                    localCreationTimestamp = System.currentTimeMillis())
            // The secret name comes from "name"; a non-string gives null, which matches no secret
            // later.
            EventType.REQUEST_SECRET -> IncomingSecretShareRequest(event.senderId, requestingDeviceId, requestId, content["name"] as? String)
            else -> return
        }
        synchronized(receivedGossipingRequests) {
            // An action other than the two known values keeps nothing.
            when (content["action"]) {
                ACTION_REQUEST -> {
                    // Only room key requests are written to the store; secret requests are held in
                    // memory until processed.
                    receivedGossipingRequests.add(request)
                    (request as? IncomingRoomKeyRequest)?.let { cryptoStore.storeIncomingRoomKeyRequest(it) }
                }
                ACTION_REQUEST_CANCELLATION -> {
                    // Removes pending requests of either kind with the same user, device and
                    // request id; e.g. a cancellation of "r1" from @a:dev1 removes the request
                    // "r1" from @a:dev1 received earlier in the same sync. Requests answered in an
                    // earlier pass are not affected here.
                    receivedGossipingRequests.removeAll { it.requestKey() == request.requestKey() }
                    (request as? IncomingRoomKeyRequest)?.let { receivedRequestCancellations.add(it) }
                }
            }
        }
    }

    /** Answers the requests gathered during the sync. */
    fun processReceivedGossipingRequests() {
        val requests: List<Any>
        val cancellations: List<IncomingRoomKeyRequest>
        // Taking a copy and clearing it under the lock sends events that arrive during processing
        // to the next pass, and the answers run without holding the lock.
        synchronized(receivedGossipingRequests) {
            requests = receivedGossipingRequests.toList()
            receivedGossipingRequests.clear()
            cancellations = receivedRequestCancellations.toList()
            receivedRequestCancellations.clear()
        }
        // Every request is answered before any cancellation reaches the listeners.
        requests.forEach {
            when (it) {
                is IncomingRoomKeyRequest -> processIncomingRoomKeyRequest(it)
                is IncomingSecretShareRequest -> processIncomingSecretShareRequest(it)
            }
        }
        cancellations.forEach { cancellation ->
            synchronized(gossipingRequestListeners) { gossipingRequestListeners.toList() }.forEach { it.onRoomKeyRequestCancellation(cancellation) }
        }
    }

    private fun processIncomingRoomKeyRequest(request: IncomingRoomKeyRequest) {
        // A request missing the user, device, body, room, session id or sender key is dropped
        // without a log.
        val userId = request.userId ?: return
        val deviceId = request.deviceId ?: return
        val body = request.requestBody ?: return
        val roomId = body.roomId ?: return
        val sessionId = body.sessionId ?: return
        val senderKey = body.senderKey ?: return
        if (userId != credentials.userId) {
            // Another user: only the sender of the session may give it again, to a device it gave it to
            val encryptor = roomEncryptorsStore.get(roomId) as? IMXGroupEncryption ?: return
            // The reshare runs on the crypto dispatcher and this method does not wait for it; a
            // room with no group encryptor gets nothing.
            cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
                encryptor.reshareKey(sessionId, userId, deviceId, senderKey)
            }
            return
        }
        // For this user's own devices, the key is given only when a decryptor exists for the room
        // and algorithm and it holds the session.
        val decryptor = roomDecryptorProvider.getOrCreateRoomDecryptor(roomId, body.algorithm) ?: return
        if (!decryptor.hasKeysForKeyRequest(request)) {
            Log.d(LOG_TAG, "## processIncomingRoomKeyRequest() : key for $sessionId is not held")
            return
        }
        val share = Runnable { decryptor.shareKeysWithDevice(request) }
        // A verified own device gets the key at once, on the calling thread. An unknown or
        // unverified device is handed to the listeners, with a share action to run if the user
        // agrees.
        if (cryptoStore.getUserDevice(userId, deviceId)?.isVerified == true) {
            share.run()
            return
        }
        // The user decides
        request.share = share
        request.ignore = Runnable { }
        synchronized(gossipingRequestListeners) { gossipingRequestListeners.toList() }.forEach { it.onRoomKeyRequest(request) }
    }

    private fun processIncomingSecretShareRequest(request: IncomingSecretShareRequest) {
        // Only this user's verified devices get a secret. E.g. "m.cross_signing.self_signing" from
        // such a device yields privateKeys.selfSigned; an unknown name, or a key not held, sends
        // nothing.
        if (request.userId != credentials.userId) return
        val deviceId = request.deviceId ?: return
        if (cryptoStore.getUserDevice(request.userId, deviceId)?.isVerified != true) {
            Log.d(LOG_TAG, "## processIncomingSecretShareRequest() : device $deviceId is not verified")
            return
        }
        val privateKeys = cryptoStore.getCrossSigningPrivateKeys()
        val secretValue = when (request.secretName) {
            MASTER_KEY_SSSS_NAME -> privateKeys?.master
            USER_SIGNING_KEY_SSSS_NAME -> privateKeys?.user
            SELF_SIGNING_KEY_SSSS_NAME -> privateKeys?.selfSigned
            else -> null
        } ?: return
        val params = SendGossipWorker.Params(sessionId = sessionId, secretValue = secretValue, request = request)
        // Posted with the default APPEND policy, so the send runs after the gossiping work already
        // queued for this session.
        gossipingWorkManager.postWork(gossipingWorkManager.createWork(SendGossipWorker::class.java, params))
    }

    fun addRoomKeysRequestListener(listener: GossipingRequestListener) {
        synchronized(gossipingRequestListeners) { gossipingRequestListeners.add(listener) }
    }

    fun removeRoomKeysRequestListener(listener: GossipingRequestListener) {
        synchronized(gossipingRequestListeners) { gossipingRequestListeners.remove(listener) }
    }

    /**
     * The key that matches a request with its cancellation; any other type gives null.
     */
    private fun Any.requestKey() = when (this) {
        is IncomingRoomKeyRequest -> Triple(userId, deviceId, requestId)
        is IncomingSecretShareRequest -> Triple(userId, deviceId, requestId)
        else -> null
    }

    companion object {
        /**
         * The two values of the "action" field that onGossipingRequestEvent acts on.
         */
        const val ACTION_REQUEST = "request"
        const val ACTION_REQUEST_CANCELLATION = "request_cancellation"
    }
}
