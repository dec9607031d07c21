package im.vector.matrix.android.api.session.crypto

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupService
import im.vector.matrix.android.api.session.crypto.keyshare.GossipingRequestListener
import im.vector.matrix.android.api.session.crypto.verification.VerificationService
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.crypto.OutgoingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.crypto.model.MXEncryptEventContentResult
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.DevicesListResponse

/**
 * End-to-end encryption of the session: the rooms' events encrypted and decrypted, the devices of the users,
 * the room keys that other devices request.
 */
interface CryptoService {

    fun verificationService(): VerificationService

    fun crossSigningService(): CrossSigningService

    fun keysBackupService(): KeysBackupService

    fun setDeviceName(deviceId: String, deviceName: String, callback: MatrixCallback<Unit>)

    /** Deletes a device of this user; the server asks for user-interactive auth, see [deleteDeviceWithUserPassword]. */
    fun deleteDevice(deviceId: String, callback: MatrixCallback<Unit>)

    fun deleteDeviceWithUserPassword(deviceId: String, authSession: String?, password: String, callback: MatrixCallback<Unit>)

    /** The devices of this user, as the server knows them. */
    fun getDevicesList(callback: MatrixCallback<DevicesListResponse>)

    fun getDeviceInfo(deviceId: String, callback: MatrixCallback<DeviceInfo>)

    fun getMyDevice(): CryptoDeviceInfo

    /** The room keys that this device holds, in the key export file format, encrypted with [password]. */
    fun exportRoomKeys(password: String, callback: MatrixCallback<ByteArray>)

    /** Imports the room keys of a key export file, encrypted with [password]. */
    fun importRoomKeys(roomKeysAsArray: ByteArray, password: String, callback: MatrixCallback<ImportRoomKeysResult>)

    fun getCryptoDeviceInfo(userId: String, deviceId: String?): CryptoDeviceInfo?

    /** The known devices of [userId]. */
    fun getCryptoDeviceInfo(userId: String): List<CryptoDeviceInfo>

    /** Fetches the devices of [userIds] from the server when they are not up to date (or always, with [forceDownload]). */
    fun downloadKeys(userIds: List<String>, forceDownload: Boolean, callback: MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>>)

    fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String)

    fun setWarnOnUnknownDevices(warn: Boolean)

    fun isRoomEncrypted(roomId: String): Boolean

    /** The encryption algorithm of the room, or null when it is not encrypted. */
    fun getEncryptionAlgorithm(roomId: String): String?

    /**
     * Encrypts [eventContent] of type [eventType] for the members of [roomId]; the result carries the encrypted
     * content and its type (m.room.encrypted).
     */
    fun encryptEventContent(eventContent: Content, eventType: String, roomId: String, callback: MatrixCallback<MXEncryptEventContentResult>)

    /**
     * Decrypts an m.room.encrypted event.
     * @param timeline the timeline the event is shown in, to spot replayed messages
     */
    @Throws(MXCryptoError::class)
    fun decryptEvent(event: Event, timeline: String): MXEventDecryptionResult

    /** Asks the other devices again for the room key of [event], which could not be decrypted. */
    fun reRequestRoomKeyForEvent(event: Event)

    fun addRoomKeysRequestListener(listener: GossipingRequestListener)

    fun removeRoomKeysRequestListener(listener: GossipingRequestListener)

    /** The room key requests that this device sent to the other devices. */
    fun getOutgoingRoomKeyRequests(): List<OutgoingRoomKeyRequest>

    /** The room key requests that other devices sent to this one, in the order they came. */
    fun getIncomingRoomKeyRequests(): List<IncomingRoomKeyRequest>

    /**
     * The to-device events about key and secret sharing that this device received, newest first; an encrypted one
     * with its clear type. Each event's origin_server_ts is the time this device received it.
     */
    fun getGossipingEventsTrail(): List<Event>
}
