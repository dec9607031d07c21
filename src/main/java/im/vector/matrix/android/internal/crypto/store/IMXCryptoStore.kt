package im.vector.matrix.android.internal.crypto.store

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequest
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestState
import im.vector.matrix.android.internal.crypto.OutgoingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.OutgoingSecretRequest
import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.OlmInboundGroupSessionWrapper2
import im.vector.matrix.android.internal.crypto.model.OlmSessionWrapper
import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody
import org.matrix.olm.OlmAccount

/**
 * The crypto store of a session: this device's olm account, the devices of the users it tracks,
 * the olm and megolm sessions, and the per-room settings.
 */
internal interface IMXCryptoStore {

    fun open()

    fun close()

    fun getDeviceId(): String

    /** This device's olm account, made and stored on first use. */
    fun getOrCreateOlmAccount(): OlmAccount

    fun getOlmAccount(): OlmAccount

    /** Stores the account after a change (one-time keys generated, published or used). */
    fun saveOlmAccount()

    fun getGlobalBlacklistUnverifiedDevices(): Boolean

    fun setGlobalBlacklistUnverifiedDevices(block: Boolean)

    fun getUserDevice(userId: String, deviceId: String): CryptoDeviceInfo?

    /** The device whose curve25519 key is [identityKey]. */
    fun deviceWithIdentityKey(identityKey: String): CryptoDeviceInfo?

    fun storeUserDevice(userId: String?, deviceInfo: CryptoDeviceInfo?)

    /** Replaces the devices of [userId] by [devices]; a device that is not there any more is forgotten. */
    fun storeUserDevices(userId: String, devices: Map<String, CryptoDeviceInfo>?)

    fun getUserDevices(userId: String): Map<String, CryptoDeviceInfo>?

    fun getUserDeviceList(userId: String): List<CryptoDeviceInfo>?

    fun storeUserCrossSigningKeys(userId: String, masterKey: CryptoCrossSigningKey?,
                                  selfSigningKey: CryptoCrossSigningKey?, userSigningKey: CryptoCrossSigningKey?)

    fun getCrossSigningKeys(userId: String): List<CryptoCrossSigningKey>?

    fun storeRoomAlgorithm(roomId: String, algorithm: String)

    fun getRoomAlgorithm(roomId: String): String?

    /** The request for that room key; one is added, unsent, to [recipients] when none is pending. */
    fun getOrAddOutgoingRoomKeyRequest(requestBody: RoomKeyRequestBody, recipients: Map<String, List<String>>): OutgoingRoomKeyRequest?

    fun getOutgoingRoomKeyRequest(requestBody: RoomKeyRequestBody): OutgoingRoomKeyRequest?

    /** The request for that secret; one is added, unsent, to [recipients] when none is pending. */
    fun getOrAddOutgoingSecretShareRequest(secretName: String, recipients: Map<String, List<String>>): OutgoingSecretRequest?

    fun getOutgoingGossipingRequest(requestId: String): OutgoingGossipingRequest?

    fun updateOutgoingGossipingRequestState(requestId: String, state: OutgoingGossipingRequestState)

    fun getOutgoingRoomKeyRequests(): List<OutgoingRoomKeyRequest>

    /** Keeps a room key request received from another device. */
    fun storeIncomingRoomKeyRequest(request: IncomingRoomKeyRequest)

    fun getIncomingRoomKeyRequests(): List<IncomingRoomKeyRequest>

    /** Keeps a received to-device event about key or secret sharing, for the paper trail; [type] is its clear type. */
    fun saveGossipingEvent(event: Event, type: String)

    /** The saved gossiping events, newest first, each with the time it came as its origin_server_ts. */
    fun getGossipingEventsTrail(): List<Event>

    fun getDeviceTrackingStatuses(): Map<String, Int>

    fun saveDeviceTrackingStatuses(deviceTrackingStatuses: Map<String, Int>)

    fun getDeviceTrackingStatus(userId: String, defaultValue: Int): Int

    fun getDeviceSyncToken(): String?

    fun saveDeviceSyncToken(token: String?)

    /** Stores an olm session with the device whose curve25519 key is [deviceKey]. */
    fun storeSession(olmSessionWrapper: OlmSessionWrapper, deviceKey: String)

    fun getDeviceSessionIds(deviceKey: String): Set<String>?

    fun getDeviceSession(sessionId: String?, deviceKey: String?): OlmSessionWrapper?

    /** The session with that device that last received a message, to send on. */
    fun getLastUsedSessionId(deviceKey: String): String?

    fun storeInboundGroupSessions(sessions: List<OlmInboundGroupSessionWrapper2>)

    fun getInboundGroupSession(sessionId: String, senderKey: String): OlmInboundGroupSessionWrapper2?

    fun getInboundGroupSessions(): List<OlmInboundGroupSessionWrapper2>

    fun removeInboundGroupSession(sessionId: String, senderKey: String)

    /** The sessions not backed up yet, at most [limit]. */
    fun inboundGroupSessionsToBackup(limit: Int): List<OlmInboundGroupSessionWrapper2>

    fun markBackupDoneForInboundGroupSessions(olmInboundGroupSessionWrappers: List<OlmInboundGroupSessionWrapper2>)

    fun resetBackupMarkers()

    fun inboundGroupSessionsCount(onlyBackedUp: Boolean): Int

    fun getKeyBackupVersion(): String?

    fun setKeyBackupVersion(keyBackupVersion: String?)

    fun storePrivateKeysInfo(msk: String?, usk: String?, ssk: String?)

    fun getCrossSigningPrivateKeys(): PrivateKeysInfo?
}

/** This user's cross-signing private keys, as kept on this device (base64). */
internal data class PrivateKeysInfo(
        val master: String? = null,
        val selfSigned: String? = null,
        val user: String? = null
)
