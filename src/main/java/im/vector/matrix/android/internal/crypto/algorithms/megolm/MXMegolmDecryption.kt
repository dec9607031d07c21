/*
 * Decrypts the megolm-encrypted events of a room and handles the session keys behind them.
 * decryptEvent uses the inbound group sessions of olmDevice; when a key is missing, it asks other
 * devices for it through outgoingGossipingRequestManager and then rethrows. onRoomKeyEvent stores
 * keys that arrive over olm and cancels the matching request once a key is added.
 * hasKeysForKeyRequest and shareKeysWithDevice answer requests from other devices; the latter
 * works in the background, sets up an olm session and sends the exported key to the requesting
 * device alone.
 */
package im.vector.matrix.android.internal.crypto.algorithms.megolm

import android.util.Log
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.internal.crypto.DeviceListManager
import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.MXCRYPTO_ALGORITHM_MEGOLM
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter
import im.vector.matrix.android.internal.crypto.algorithms.IMXDecrypting
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.model.event.EncryptedEventContent
import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val LOG_TAG = "MXMegolmDecryption"

/**
 * Decrypts the megolm-encrypted events of a room with the session keys that the senders shared over olm; asks the other
 * devices for a key that is missing, and gives a held key to a device of this user that asks for it.
 */
internal class MXMegolmDecryption(private val userId: String,
                                  private val olmDevice: MXOlmDevice,
                                  private val deviceListManager: DeviceListManager,
                                  private val outgoingGossipingRequestManager: OutgoingGossipingRequestManager,
                                  private val messageEncrypter: MessageEncrypter,
                                  private val ensureOlmSessionsForDevicesAction: EnsureOlmSessionsForDevicesAction,
                                  private val cryptoStore: IMXCryptoStore,
                                  private val sendToDeviceTask: SendToDeviceTask,
                                  private val coroutineDispatchers: MatrixCoroutineDispatchers,
                                  private val cryptoCoroutineScope: CoroutineScope
) : IMXDecrypting {

    @Throws(MXCryptoError::class)
    override fun decryptEvent(event: Event, timeline: String): MXEventDecryptionResult {
        // Content that does not parse throws BAD_EVENT_FORMAT. A missing room id, sender key,
        // session id or ciphertext throws MISSING_FIELDS before olm is used.
        val encryptedEventContent = event.content.toModel<EncryptedEventContent>()
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_EVENT_FORMAT, MXCryptoError.BAD_EVENT_FORMAT_TEXT_REASON)
        val roomId = event.roomId
        if (roomId == null || encryptedEventContent.senderKey == null || encryptedEventContent.sessionId == null || encryptedEventContent.ciphertext == null) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_FIELDS, MXCryptoError.MISSING_FIELDS_REASON)
        }
        val olmDecryptionResult = try {
            olmDevice.decryptGroupMessage(encryptedEventContent.ciphertext, roomId, timeline,
                    encryptedEventContent.sessionId, encryptedEventContent.senderKey)
        } catch (error: MXCryptoError) {
            // Other decryption errors are rethrown without a request. After a request the error is
            // still thrown, so the caller sees the event as undecrypted for now.
            if (error is MXCryptoError.Base && (error.errorType == MXCryptoError.ErrorType.UNKNOWN_INBOUND_SESSION_ID ||
                            error.errorType == MXCryptoError.ErrorType.UNKNOWN_MESSAGE_INDEX)) {
                // The key, or its start, is missing: ask the other devices for it
                requestKeysForEvent(event)
            }
            throw error
        }
        val payload = olmDecryptionResult.payload
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_DECRYPTED_FORMAT, MXCryptoError.BAD_DECRYPTED_FORMAT_TEXT_REASON)
        // Only the ed25519 entry of the claimed keys is passed on, and a missing forwarding chain
        // becomes empty.
        return MXEventDecryptionResult(
                clearEvent = payload,
                senderCurve25519Key = olmDecryptionResult.senderKey,
                claimedEd25519Key = olmDecryptionResult.keysClaimed?.get("ed25519"),
                forwardingCurve25519KeyChain = olmDecryptionResult.forwardingCurve25519KeyChain.orEmpty())
    }

    /**
     * Asks this user's other devices, and the device that sent [event], for the key of its session.
     */
    override fun requestKeysForEvent(event: Event) {
        val sender = event.senderId ?: return
        val encryptedEventContent = event.content.toModel<EncryptedEventContent>() ?: return
        // For this user @alice and an event of @bob from device BOB1, the request goes to
        // {"@alice": ["*"], "@bob": ["BOB1"]}, where the star means every device of @alice. For an
        // event of @alice, or with no device id in the content, only the first entry is kept.
        val recipients = mutableMapOf(userId to listOf("*"))
        if (sender != userId) {
            encryptedEventContent.deviceId?.let { recipients[sender] = listOf(it) }
        }
        outgoingGossipingRequestManager.sendRoomKeyRequest(requestBodyOf(event.roomId, encryptedEventContent), recipients)
    }

    /** Asks again for the key of [event]: the former request is cancelled first. */
    fun reRequestKeysForEvent(event: Event) {
        val encryptedEventContent = event.content.toModel<EncryptedEventContent>() ?: return
        val recipients = mutableMapOf(userId to listOf("*"))
        // Unlike requestKeysForEvent, an event with no sender still gets a request, sent only to
        // this user's devices.
        val sender = event.senderId
        if (sender != null && sender != userId) {
            encryptedEventContent.deviceId?.let { recipients[sender] = listOf(it) }
        }
        outgoingGossipingRequestManager.resendRoomKeyRequest(requestBodyOf(event.roomId, encryptedEventContent), recipients)
    }

    /**
     * The body is built from the same four fields as the bodies that onRoomKeyEvent and
     * MegolmSessionDataImporter pass to cancelRoomKeyRequest.
     */
    private fun requestBodyOf(roomId: String?, content: EncryptedEventContent) = RoomKeyRequestBody(
            algorithm = content.algorithm,
            roomId = roomId,
            senderKey = content.senderKey,
            sessionId = content.sessionId)

    /**
     * Keeps the key of an m.room_key event, or of an m.forwarded_room_key event that answers a request of this device.
     */
    override fun onRoomKeyEvent(roomKeyEvent: MXEventDecryptionResult) {
        val type = roomKeyEvent.clearEvent["type"]
        @Suppress("UNCHECKED_CAST")
        val content = roomKeyEvent.clearEvent["content"] as? Map<String, Any?> ?: return
        val roomId = content["room_id"] as? String
        val sessionId = content["session_id"] as? String
        val sessionKey = content["session_key"] as? String
        if (roomId == null || sessionId == null || sessionKey == null) {
            Log.e(LOG_TAG, "## onRoomKeyEvent() : key event is missing fields")
            return
        }
        // For m.room_key, the keys of the device that sent this event over olm are filed as the
        // session's keys. An event without them is dropped.
        var senderKey = roomKeyEvent.senderCurve25519Key ?: return
        var keysClaimed = mapOf("ed25519" to (roomKeyEvent.claimedEd25519Key ?: return))
        val forwardingCurve25519KeyChain = ArrayList<String>()
        val exportFormat = type == EventType.FORWARDED_ROOM_KEY
        if (exportFormat) {
            // The key of a session of senderKey, given by the device that sent this event
            @Suppress("UNCHECKED_CAST")
            (content["forwarding_curve25519_key_chain"] as? List<String>)?.let { forwardingCurve25519KeyChain.addAll(it) }
            // The forwarding device's key is appended to the chain it sent: a chain ["K1"]
            // forwarded by a device with key K2 is stored as ["K1", "K2"]. The session is then
            // filed under the original sender_key from the content.
            forwardingCurve25519KeyChain.add(senderKey)
            senderKey = content["sender_key"] as? String ?: return
            keysClaimed = mapOf("ed25519" to (content["sender_claimed_ed25519_key"] as? String ?: return))
        }
        val requestBody = RoomKeyRequestBody(MXCRYPTO_ALGORITHM_MEGOLM, roomId, senderKey, sessionId)
        // A forwarded key is kept only when this device has an outgoing request with the same
        // body, so keys that were never asked for are refused.
        if (exportFormat && cryptoStore.getOutgoingRoomKeyRequest(requestBody) == null) {
            Log.w(LOG_TAG, "## onRoomKeyEvent() : forwarded key for $sessionId that was not requested")
            return
        }
        // exportFormat is true for forwarded keys, whose session_key is an exported key (see
        // shareKeysWithDevice), as for the sessions MegolmSessionDataImporter adds. If the add
        // fails, nothing is cancelled.
        if (olmDevice.addInboundGroupSession(sessionId, sessionKey, roomId, senderKey, forwardingCurve25519KeyChain, keysClaimed, exportFormat)) {
            // The key is here: the devices asked for it needn't answer
            outgoingGossipingRequestManager.cancelRoomKeyRequest(requestBody)
        }
    }

    override fun hasKeysForKeyRequest(request: IncomingRoomKeyRequest): Boolean {
        // A request missing its room id, sender key or session id gets false without olmDevice
        // being asked.
        val body = request.requestBody ?: return false
        return body.roomId != null && body.senderKey != null && body.sessionId != null &&
                olmDevice.hasInboundSessionKeys(body.roomId, body.senderKey, body.sessionId)
    }

    /** Forwards the key that [request] asks for to the requesting device, encrypted with olm (m.forwarded_room_key). */
    override fun shareKeysWithDevice(request: IncomingRoomKeyRequest) {
        val userId = request.userId ?: return
        val deviceId = request.deviceId ?: return
        val body = request.requestBody ?: return
        // The work runs in cryptoCoroutineScope on the crypto dispatcher, so this returns at once.
        // runCatching logs any throw, including one from getInboundGroupSession, instead of
        // letting it reach the scope.
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            runCatching {
                // A device missing from the store is fetched with downloadKeys; if it is still
                // unknown, nothing is sent.
                val deviceInfo = cryptoStore.getUserDevice(userId, deviceId)
                        ?: deviceListManager.downloadKeys(listOf(userId), false).getObject(userId, deviceId)
                        ?: return@launch
                val sessionResult = ensureOlmSessionsForDevicesAction.handle(mapOf(userId to listOf(deviceInfo))).getObject(userId, deviceId)
                if (sessionResult?.sessionId == null) {
                    Log.w(LOG_TAG, "## shareKeysWithDevice() : no olm session with $userId:$deviceId")
                    return@launch
                }
                val session = olmDevice.getInboundGroupSession(body.sessionId, body.senderKey, body.roomId)
                // Carries the exported key with the original sender key, claimed ed25519 key and
                // forwarding chain, which onRoomKeyEvent on the receiving side reads as a
                // forwarded key.
                val payload = mapOf("type" to EventType.FORWARDED_ROOM_KEY, "content" to mapOf(
                        "algorithm" to MXCRYPTO_ALGORITHM_MEGOLM,
                        "room_id" to body.roomId,
                        "sender_key" to body.senderKey,
                        "sender_claimed_ed25519_key" to session.keysClaimed?.get("ed25519"),
                        "session_id" to body.sessionId,
                        "session_key" to session.exportKeys(),
                        "forwarding_curve25519_key_chain" to session.forwardingCurve25519KeyChain.orEmpty()))
                val encrypted = messageEncrypter.encryptMessage(payload, listOf(deviceInfo))
                val contentMap = MXUsersDevicesMap<Any>().apply { setObject(userId, deviceId, encrypted) }
                sendToDeviceTask.execute(SendToDeviceTask.Params(EventType.ENCRYPTED, contentMap))
            }.onFailure { Log.e(LOG_TAG, "## shareKeysWithDevice() : failed", it) }
        }
    }
}
