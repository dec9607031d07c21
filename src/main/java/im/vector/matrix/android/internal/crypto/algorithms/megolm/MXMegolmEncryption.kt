/*
 * Encrypts room events with one in-memory outbound megolm session per instance and shares its key
 * with recipient devices over olm. encryptEventContent drives the flow: getDevicesInRoom picks the
 * recipients, then ensureOutboundSession rotates the session when needed and calls shareKey for
 * devices that lack the key. Only then is the payload group-encrypted and the use count bumped.
 * shareKey records the chain index each device was given, and reshareKey reads that record to
 * forward the key later from the same index. The outboundSession field is the only state, and it
 * lives only as long as this instance.
 */
package im.vector.matrix.android.internal.crypto.algorithms.megolm

import android.util.Log
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.DeviceListManager
import im.vector.matrix.android.internal.crypto.MXCRYPTO_ALGORITHM_MEGOLM
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter
import im.vector.matrix.android.internal.crypto.algorithms.IMXEncrypting
import im.vector.matrix.android.internal.crypto.algorithms.IMXGroupEncryption
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import im.vector.matrix.android.internal.di.MoshiProvider

private const val LOG_TAG = "MXMegolmEncryption"

/**
 * Encrypts the events of a room with one megolm session, whose key it shares over olm (m.room_key) with each device of
 * the members as they come; a new session starts after [SESSION_ROTATION_MESSAGES] messages, after a week, or once a
 * device that held the key is no longer among the recipients.
 */
internal class MXMegolmEncryption(
        private val roomId: String,
        private val olmDevice: MXOlmDevice,
        private val defaultKeysBackupService: DefaultKeysBackupService,
        private val cryptoStore: IMXCryptoStore,
        private val deviceListManager: DeviceListManager,
        private val ensureOlmSessionsForDevicesAction: EnsureOlmSessionsForDevicesAction,
        private val userId: String,
        private val deviceId: String,
        private val sendToDeviceTask: SendToDeviceTask,
        private val messageEncrypter: MessageEncrypter,
        private val warnOnUnknownDevicesRepository: WarnOnUnknownDeviceRepository
) : IMXEncrypting, IMXGroupEncryption {

    /** The current outbound session, and the chain index at which each device got its key. */
    private class OutboundSession(val sessionId: String) {
        /**
         * Milliseconds since the epoch at construction, compared with SESSION_ROTATION_PERIOD_MS
         * in ensureOutboundSession.
         */
        val creationTime = System.currentTimeMillis()
        /**
         * Bumped only after encryptGroupMessage succeeds. Once it reaches
         * SESSION_ROTATION_MESSAGES (100), the next call starts a new session.
         */
        var useCount = 0
        /**
         * Filled only after the to-device send returns, so devices whose send was skipped or
         * failed stay absent and are retried on the next message.
         */
        val sharedWithDevices = MXUsersDevicesMap<Int>()
    }

    /**
     * Null until the first encryption. It is replaced on rotation and never set back to null.
     */
    private var outboundSession: OutboundSession? = null

    /**
     * Recipients are chosen and the key is shared before encrypting, so every chosen device is
     * sent the key before the ciphertext that needs it. Any thrown error, such as unknown devices
     * or a failed encryption, leaves useCount unchanged.
     */
    override suspend fun encryptEventContent(eventContent: Content, eventType: String, userIds: List<String>): Content {
        val devices = getDevicesInRoom(userIds)
        val session = ensureOutboundSession(devices)
        // The room id and event type are encrypted together with the content, so the decrypted
        // event carries both.
        val payload = mapOf("room_id" to roomId, "type" to eventType, "content" to eventContent)
        val ciphertext = olmDevice.encryptGroupMessage(session.sessionId, MoshiProvider.providesMoshi().adapter(Map::class.java).toJson(payload))
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.UNABLE_TO_ENCRYPT, String.format(MXCryptoError.UNABLE_TO_ENCRYPT_REASON, eventType))
        session.useCount++
        return mapOf(
                "algorithm" to MXCRYPTO_ALGORITHM_MEGOLM,
                "sender_key" to olmDevice.deviceCurve25519Key!!,
                "ciphertext" to ciphertext,
                "session_id" to session.sessionId,
                // Other devices need this to request the key
                "device_id" to deviceId)
    }

    /**
     * The devices of [userIds] to share the key with: all but this one and the blocked ones.
     * Fails while some are unknown (not yet seen by the user) and the user wants to be told about those.
     */
    private suspend fun getDevicesInRoom(userIds: List<String>): MXUsersDevicesMap<CryptoDeviceInfo> {
        val keys = deviceListManager.downloadKeys(userIds, false)
        val devicesInRoom = MXUsersDevicesMap<CryptoDeviceInfo>()
        var hasUnknownDevices = false
        for (userId in keys.userIds) {
            for (deviceId in keys.getUserDeviceIds(userId).orEmpty()) {
                val deviceInfo = keys.getObject(userId, deviceId) ?: continue
                // This device itself (matched by its curve25519 identity key) and blocked devices
                // are skipped, so they never receive the key.
                if (deviceInfo.identityKey() == olmDevice.deviceCurve25519Key || deviceInfo.isBlocked) continue
                // Unknown devices still go into the map. The flag only feeds the check below.
                if (deviceInfo.isUnknown) hasUnknownDevices = true
                devicesInRoom.setObject(userId, deviceId, deviceInfo)
            }
        }
        // When the user does not want warnings, unknown devices are returned and get the key like
        // any other device.
        if (hasUnknownDevices && warnOnUnknownDevicesRepository.warnOnUnknownDevices()) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.UNKNOWN_DEVICES_CODE, MXCryptoError.UNKNOWN_DEVICES_REASON)
        }
        return devicesInRoom
    }

    private suspend fun ensureOutboundSession(devicesInRoom: MXUsersDevicesMap<CryptoDeviceInfo>): OutboundSession {
        var session = outboundSession
        // True if any device already holding the key is missing from the current recipients, for
        // example a member who left or a device now blocked. Such a device could read later
        // messages. A null session yields null, and == true turns that into false.
        val someoneLeft = session?.sharedWithDevices?.map?.any { (userId, devices) ->
            devices.keys.any { devicesInRoom.getObject(userId, it) == null }
        } == true
        // Example: with useCount at 100, or creationTime 604,800,000 ms (7 days) back, a new
        // session is made. Its empty sharedWithDevices puts every recipient into shareMap below.
        if (session == null || someoneLeft || session.useCount >= SESSION_ROTATION_MESSAGES ||
                System.currentTimeMillis() - session.creationTime >= SESSION_ROTATION_PERIOD_MS) {
            session = prepareNewSessionInRoom()
            outboundSession = session
        }
        // Only devices without a recorded chain index are sent the key, so a room with unchanged
        // membership shares nothing per message.
        val shareMap = HashMap<String, MutableList<CryptoDeviceInfo>>()
        for (userId in devicesInRoom.userIds) {
            for (deviceId in devicesInRoom.getUserDeviceIds(userId).orEmpty()) {
                if (session.sharedWithDevices.getObject(userId, deviceId) == null) {
                    shareMap.getOrPut(userId, ::ArrayList).add(devicesInRoom.getObject(userId, deviceId)!!)
                }
            }
        }
        if (shareMap.isNotEmpty()) shareKey(session, shareMap)
        return session
    }

    /** Starts a megolm session, and keeps its key as an inbound session, to read this device's own messages. */
    private fun prepareNewSessionInRoom(): OutboundSession {
        val sessionId = olmDevice.createOutboundGroupSession()
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.UNABLE_TO_ENCRYPT, String.format(MXCryptoError.UNABLE_TO_ENCRYPT_REASON, roomId))
        olmDevice.addInboundGroupSession(sessionId, olmDevice.getSessionKey(sessionId)!!, roomId, olmDevice.deviceCurve25519Key!!,
                emptyList(), mapOf("ed25519" to olmDevice.deviceEd25519Key!!), false)
        defaultKeysBackupService.maybeBackupKeys()
        return OutboundSession(sessionId)
    }

    /** Sends the session key (m.room_key) to [devicesByUser], each on its olm session. */
    private suspend fun shareKey(session: OutboundSession, devicesByUser: Map<String, List<CryptoDeviceInfo>>) {
        // The index is read before any message uses it. Devices are recorded with this value, so
        // they get the key from this point on, and reshareKey exports from the same index.
        val chainIndex = olmDevice.getMessageIndex(session.sessionId)
        val payload = mapOf("type" to EventType.ROOM_KEY, "content" to mapOf(
                "algorithm" to MXCRYPTO_ALGORITHM_MEGOLM,
                "room_id" to roomId,
                "session_id" to session.sessionId,
                "session_key" to olmDevice.getSessionKey(session.sessionId)!!,
                "chain_index" to chainIndex))
        // Opens olm sessions where missing. Devices left without a session id are skipped below.
        val olmSessions = ensureOlmSessionsForDevicesAction.handle(devicesByUser)
        val contentMap = MXUsersDevicesMap<Any>()
        for ((userId, devices) in devicesByUser) {
            for (deviceInfo in devices) {
                if (olmSessions.getObject(userId, deviceInfo.deviceId)?.sessionId == null) {
                    // No one-time key to open a session with: tried again with the next message
                    Log.w(LOG_TAG, "## shareKey() : no olm session with $userId:${deviceInfo.deviceId}")
                    continue
                }
                // Each device gets its own olm-encrypted copy of the same payload.
                contentMap.setObject(userId, deviceInfo.deviceId, messageEncrypter.encryptMessage(payload, listOf(deviceInfo)))
            }
        }
        // When no device has an olm session, nothing is sent and nothing is recorded.
        if (contentMap.isEmpty) return
        sendToDeviceTask.execute(SendToDeviceTask.Params(EventType.ENCRYPTED, contentMap))
        // Only devices actually sent the key are recorded. Skipped ones stay unrecorded and show
        // up in shareMap on the next message.
        contentMap.userIds.forEach { userId ->
            contentMap.getUserDeviceIds(userId).orEmpty().forEach { session.sharedWithDevices.setObject(userId, it, chainIndex) }
        }
    }

    /**
     * Forwards the key of the current session from the index that the device got it at, when this device shared it
     * with that device.
     */
    override suspend fun reshareKey(sessionId: String, userId: String, deviceId: String, senderKey: String): Boolean {
        // Null if there is no session, if sessionId is not the current session (a rotated-away
        // session cannot be reshared here), or if the device never got the key.
        val chainIndex = outboundSession?.takeIf { it.sessionId == sessionId }?.sharedWithDevices?.getObject(userId, deviceId)
        if (chainIndex == null) {
            Log.w(LOG_TAG, "## reshareKey() : $sessionId was never shared with $userId:$deviceId")
            return false
        }
        // The device must be in the store and have an olm session, otherwise false is returned and
        // nothing is sent.
        val deviceInfo = cryptoStore.getUserDevice(userId, deviceId) ?: return false
        if (ensureOlmSessionsForDevicesAction.handle(mapOf(userId to listOf(deviceInfo))).getObject(userId, deviceId)?.sessionId == null) return false
        // Looks up the inbound copy keyed by the given senderKey; prepareNewSessionInRoom stored
        // it under this device's curve25519 key. The key is then exported at the recorded index.
        val session = olmDevice.getInboundGroupSession(sessionId, senderKey, roomId)
        val payload = mapOf("type" to EventType.FORWARDED_ROOM_KEY, "content" to mapOf(
                "algorithm" to MXCRYPTO_ALGORITHM_MEGOLM,
                "room_id" to roomId,
                "sender_key" to senderKey,
                "sender_claimed_ed25519_key" to olmDevice.deviceEd25519Key,
                "session_id" to sessionId,
                "session_key" to session.olmInboundGroupSession!!.export(chainIndex.toLong()),
                "forwarding_curve25519_key_chain" to emptyList<String>()))
        val contentMap = MXUsersDevicesMap<Any>().apply { setObject(userId, deviceId, messageEncrypter.encryptMessage(payload, listOf(deviceInfo))) }
        sendToDeviceTask.execute(SendToDeviceTask.Params(EventType.ENCRYPTED, contentMap))
        return true
    }

    companion object {
        private const val SESSION_ROTATION_MESSAGES = 100
        /**
         * 7 days × 24 h × 3600 s × 1000 ms = 604,800,000 ms. The trailing L makes the product a
         * Long.
         */
        private const val SESSION_ROTATION_PERIOD_MS = 7 * 24 * 3600 * 1000L
    }
}
