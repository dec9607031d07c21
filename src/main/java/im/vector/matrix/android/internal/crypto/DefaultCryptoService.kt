/*
 * Carries a session's end-to-end encryption. It publishes this device's keys, follows which rooms
 * are encrypted and who is in them, encrypts and decrypts events, and handles room key and secret
 * sharing between devices. The crypto store is the shared state: room algorithms, devices and
 * gossiping requests live there, while encryptors in memory can be rebuilt from the stored
 * algorithm. Calls that take a callback go through runAsync, which runs on the crypto dispatcher
 * and answers on the main one. One-time keys are uploaded after a sync only once start has
 * published the device keys.
 */
package im.vector.matrix.android.internal.crypto

import android.util.Log
import com.zhuinden.monarchy.Monarchy
import dagger.Lazy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.crypto.MXCryptoConfig
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupService
import im.vector.matrix.android.api.session.crypto.keyshare.GossipingRequestListener
import im.vector.matrix.android.api.session.crypto.verification.VerificationService
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomMemberContent
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.crypto.model.MegolmSessionData
import im.vector.matrix.android.internal.di.MoshiProvider
import com.squareup.moshi.Types
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction
import im.vector.matrix.android.internal.crypto.algorithms.IMXEncrypting
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryption
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.CryptoInfoMapper
import im.vector.matrix.android.internal.crypto.model.MXEncryptEventContentResult
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.DevicesListResponse
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.tasks.DeleteDeviceTask
import im.vector.matrix.android.internal.crypto.tasks.DeleteDeviceWithUserPasswordTask
import im.vector.matrix.android.internal.crypto.tasks.GetDeviceInfoTask
import im.vector.matrix.android.internal.crypto.tasks.GetDevicesTask
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import im.vector.matrix.android.internal.crypto.tasks.SetDeviceNameTask
import im.vector.matrix.android.internal.crypto.tasks.UploadKeysTask
import im.vector.matrix.android.internal.di.DeviceId
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.room.membership.LoadRoomMembersTask
import im.vector.matrix.android.internal.session.room.membership.RoomMemberHelper
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.olm.OlmManager
import javax.inject.Inject

private const val LOG_TAG = "DefaultCryptoService"

/** The name of the key backup's private key, as a secret. */
private const val KEYBACKUP_SECRET_SSSS_NAME = "m.megolm_backup.v1"

/**
 * The end-to-end encryption of a session. The sync hands it the to-device events, the rooms' state and live events,
 * and the end of each sync; it keeps the encryptor of each encrypted room, and a decryptor per room and algorithm.
 */
@SessionScope
internal class DefaultCryptoService @Inject constructor(
        // Olm Manager
        private val olmManager: OlmManager,
        @UserId private val userId: String,
        @DeviceId private val deviceId: String?,
        private val myDeviceInfoHolder: Lazy<MyDeviceInfoHolder>,
        // the crypto store
        private val cryptoStore: IMXCryptoStore,
        // Room encryptors store
        private val roomEncryptorsStore: RoomEncryptorsStore,
        // Olm device
        private val olmDevice: MXOlmDevice,
        // Set of parameters used to configure/customize the end-to-end crypto.
        private val mxCryptoConfig: MXCryptoConfig,
        // Device list manager
        private val deviceListManager: DeviceListManager,
        // The key backup service.
        private val keysBackupService: DefaultKeysBackupService,
        private val objectSigner: ObjectSigner,
        private val oneTimeKeysUploader: OneTimeKeysUploader,
        private val roomDecryptorProvider: RoomDecryptorProvider,
        private val verificationService: DefaultVerificationService,
        private val crossSigningService: DefaultCrossSigningService,
        private val incomingGossipingRequestManager: IncomingGossipingRequestManager,
        private val outgoingGossipingRequestManager: OutgoingGossipingRequestManager,
        // Actions
        private val setDeviceVerificationAction: SetDeviceVerificationAction,
        private val megolmSessionDataImporter: MegolmSessionDataImporter,
        private val warnOnUnknownDevicesRepository: WarnOnUnknownDeviceRepository,
        // Repository
        private val megolmEncryptionFactory: MXMegolmEncryptionFactory,
        private val olmEncryptionFactory: MXOlmEncryptionFactory,
        // Tasks
        private val deleteDeviceTask: DeleteDeviceTask,
        private val deleteDeviceWithUserPasswordTask: DeleteDeviceWithUserPasswordTask,
        private val getDevicesTask: GetDevicesTask,
        private val getDeviceInfoTask: GetDeviceInfoTask,
        private val setDeviceNameTask: SetDeviceNameTask,
        private val uploadKeysTask: UploadKeysTask,
        private val loadRoomMembersTask: LoadRoomMembersTask,
        private val monarchy: Monarchy,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val taskExecutor: TaskExecutor,
        private val cryptoCoroutineScope: CoroutineScope,
        private val ensureOlmSessionsForDevicesAction: EnsureOlmSessionsForDevicesAction,
        private val sendToDeviceTask: SendToDeviceTask,
        private val messageEncrypter: MessageEncrypter
) : CryptoService {

    // Written on the crypto dispatcher and read from other threads, hence volatile. It is true
    // only after a successful start and until close.
    @Volatile private var isStarted = false

    fun isStarted(): Boolean = isStarted

    /** Publishes this device's keys and one-time keys, then starts the key backup. */
    fun start() {
        // Any failure in the chain below is only logged, and the steps after it are skipped.
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            runCatching {
                val myDevice = myDeviceInfoHolder.get().myDevice
                // The device keys are signed over their canonical JSON, so any device that
                // canonicalizes the same way can check the signature.
                val signatures = objectSigner.signObject(JsonCanonicalizer.getCanonicalJson(myDevice.signalableJSONDictionary()))
                uploadKeysTask.execute(UploadKeysTask.Params(CryptoInfoMapper.map(myDevice.copy(signatures = signatures)), null, myDevice.deviceId))
                oneTimeKeysUploader.maybeUploadOneTimeKeys()
                // Set only after the keys are uploaded, so a failed upload keeps onSyncCompleted
                // from uploading one-time keys. The key backup check comes after this flag, so its
                // failure leaves the flag true.
                isStarted = true
                keysBackupService.checkAndStartKeysBackup()
            }.onFailure { Log.e(LOG_TAG, "## start() failed", it) }
        }
    }

    fun close() {
        // Pending crypto jobs are cancelled before the olm device and the store are released.
        // cancelChildren does not wait for those jobs to end.
        cryptoCoroutineScope.coroutineContext.cancelChildren()
        olmDevice.release()
        cryptoStore.close()
        isStarted = false
    }

    /** On an initial sync, every tracked user's devices are fetched again. */
    fun onSyncWillProcess(isInitialSync: Boolean) {
        // Every tracked user is marked as pending download, so the next refresh fetches all their
        // devices again. The set of tracked users stays the same.
        if (isInitialSync) {
            cryptoStore.saveDeviceTrackingStatuses(cryptoStore.getDeviceTrackingStatuses()
                    .mapValues { DeviceListManager.TRACKING_STATUS_PENDING_DOWNLOAD })
        }
    }

    /** The end of a sync: device list changes, one-time keys, and the key requests gathered. */
    fun onSyncCompleted(syncResponse: SyncResponse) {
        // Users with changed or left device lists are handed over before the background refresh
        // below runs.
        syncResponse.deviceLists?.let { deviceListManager.handleDeviceListsChanges(it.changed, it.left) }
        // The server's count of signed curve25519 one-time keys is passed to the uploader before
        // any upload below.
        syncResponse.deviceOneTimeKeysCount?.signedCurve25519?.let { oneTimeKeysUploader.updateOneTimeKeyCount(it) }
        // Gossiping requests gathered so far are processed on the calling thread, before the
        // background work starts.
        incomingGossipingRequestManager.processReceivedGossipingRequests()
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            runCatching {
                deviceListManager.refreshOutdatedDeviceLists()
                // One-time keys are uploaded only once start has succeeded.
                if (isStarted) oneTimeKeysUploader.maybeUploadOneTimeKeys()
            }.onFailure { Log.e(LOG_TAG, "## onSyncCompleted() failed", it) }
        }
    }

    /** A to-device event: room keys and secrets come encrypted with olm; key and secret requests come in clear. */
    fun onToDeviceEvent(event: Event) {
        // Other to-device event types are ignored here.
        when (event.type) {
            EventType.ENCRYPTED -> onEncryptedToDeviceEvent(event)
            EventType.ROOM_KEY_REQUEST,
            EventType.REQUEST_SECRET -> {
                // The request is stored in the gossiping trail before the manager sees it.
                cryptoStore.saveGossipingEvent(event, event.type)
                incomingGossipingRequestManager.onGossipingRequestEvent(event)
            }
        }
    }

    private fun onEncryptedToDeviceEvent(event: Event) {
        // An event that can't be decrypted is logged and dropped, with nothing stored.
        val result = try {
            decryptEvent(event, "")
        } catch (error: MXCryptoError) {
            Log.e(LOG_TAG, "## onToDeviceEvent() : cannot decrypt", error)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val content = result.clearEvent["content"] as? Map<String, Any?> ?: return
        val clearType = result.clearEvent["type"]
        // Only these clear types are kept in the trail, and any other decrypted to-device type is
        // neither stored nor handled.
        if (clearType == EventType.ROOM_KEY || clearType == EventType.FORWARDED_ROOM_KEY || clearType == EventType.SEND_SECRET) {
            // The encrypted event, not its clear content, which holds the key or the secret
            cryptoStore.saveGossipingEvent(event, clearType as String)
        }
        when (clearType) {
            EventType.ROOM_KEY,
            EventType.FORWARDED_ROOM_KEY -> {
                // The decryptor is chosen by the room id and algorithm in the clear content, and
                // the key is ignored when none fits. The backup is asked to run in both cases.
                roomDecryptorProvider.getOrCreateRoomDecryptor(content["room_id"] as? String, content["algorithm"] as? String)
                        ?.onRoomKeyEvent(result)
                keysBackupService.maybeBackupKeys()
            }
            EventType.SEND_SECRET -> onSecretSendReceived(result, content)
        }
    }

    /** A secret that this device asked for, given by another verified device of this user. */
    private fun onSecretSendReceived(result: MXEventDecryptionResult, content: Map<String, Any?>) {
        // An unknown sender key gives a null sender, which fails the test below just as a device
        // of another user or an unverified device does.
        val sender = result.senderCurve25519Key?.let { cryptoStore.deviceWithIdentityKey(it) }
        if (sender?.userId != userId || !sender.isVerified) {
            Log.w(LOG_TAG, "## onSecretSendReceived() : secret from a device that is not a verified one of this user")
            return
        }
        // A secret is accepted only in answer to a request this device stored as a secret request.
        // An unknown request id, or a room key request id, drops it.
        val request = (content["request_id"] as? String)?.let { cryptoStore.getOutgoingGossipingRequest(it) } as? OutgoingSecretRequest ?: return
        val secret = content["secret"] as? String ?: return
        // Secret names other than these three are ignored.
        when (request.secretName) {
            SELF_SIGNING_KEY_SSSS_NAME -> crossSigningService.onSecretSSKGossip(secret)
            USER_SIGNING_KEY_SSSS_NAME -> crossSigningService.onSecretUSKGossip(secret)
            KEYBACKUP_SECRET_SSSS_NAME -> keysBackupService.onSecretKeyGossip(secret)
        }
    }

    /** A state event of a room, from the room's state in a sync. */
    fun onStateEvent(roomId: String, event: Event) {
        when (event.type) {
            EventType.STATE_ROOM_ENCRYPTION -> onRoomEncryptionEvent(roomId, event)
            EventType.STATE_ROOM_MEMBER -> onRoomMembershipEvent(roomId, event)
        }
    }

    /** An event of a room's timeline, as it comes in a sync. */
    fun onLiveEvent(roomId: String, event: Event) {
        // Timeline events get the same handling as room state, so an encryption or member event in
        // the timeline takes effect at once.
        onStateEvent(roomId, event)
    }

    private fun onRoomEncryptionEvent(roomId: String, event: Event) {
        // An encryption event without a string algorithm is ignored. The members are read before
        // the room is set up, so that they can be tracked.
        val algorithm = event.content?.get("algorithm") as? String ?: return
        setEncryptionInRoom(roomId, algorithm, getRoomUserIds(roomId))
    }

    /** A member of an encrypted room: their devices are followed, to share the room keys with them. */
    private fun onRoomMembershipEvent(roomId: String, event: Event) {
        // Members of rooms that are not encrypted are not tracked here, because
        // setEncryptionInRoom tracks all current members when encryption is first set.
        if (!isRoomEncrypted(roomId)) return
        val memberId = event.stateKey ?: return
        val membership = event.content.toModel<RoomMemberContent>()?.membership
        // Invited members count only when the config enables encryption for them. Other
        // memberships, such as leave, change nothing here.
        if (membership == Membership.JOIN || (membership == Membership.INVITE && mxCryptoConfig.enableEncryptionForInvitedMembers)) {
            deviceListManager.startTrackingDeviceList(listOf(memberId))
        }
    }

    /**
     * Makes [roomId] encrypted with [algorithm]: once set, the algorithm of a room doesn't change.
     * @return false when the algorithm is unknown or another one is set
     */
    private fun setEncryptionInRoom(roomId: String, algorithm: String, membersId: List<String>): Boolean {
        val existingAlgorithm = cryptoStore.getRoomAlgorithm(roomId)
        // For example, a room stored with megolm that gets an encryption event for olm is left as
        // it is, and false is returned.
        if (existingAlgorithm != null && existingAlgorithm != algorithm) {
            Log.e(LOG_TAG, "## setEncryptionInRoom() : ignoring m.room.encryption event which requests a change of config in $roomId")
            return false
        }
        // An unknown algorithm returns before anything is stored, so the room stays unencrypted.
        val encryptor: IMXEncrypting = when (algorithm) {
            MXCRYPTO_ALGORITHM_MEGOLM -> megolmEncryptionFactory.create(roomId)
            MXCRYPTO_ALGORITHM_OLM -> olmEncryptionFactory.create(roomId)
            else -> return false
        }
        cryptoStore.storeRoomAlgorithm(roomId, algorithm)
        // Setting the same algorithm again puts a freshly made encryptor for the room.
        roomEncryptorsStore.put(roomId, encryptor)
        // Members are tracked only the first time the room becomes encrypted.
        if (existingAlgorithm == null) {
            deviceListManager.startTrackingDeviceList(membersId)
        }
        return true
    }

    /** The joined members of [roomId] (and the invited ones, when the configuration says so). */
    private fun getRoomUserIds(roomId: String): List<String> {
        var userIds: List<String> = emptyList()
        // The list is assigned inside the block and read after doWithRealm returns.
        monarchy.doWithRealm { realm ->
            val helper = RoomMemberHelper(realm, roomId)
            // The active members query is used only when the config enables encryption for invited
            // members, and the joined members query otherwise.
            val query = if (mxCryptoConfig.enableEncryptionForInvitedMembers) helper.queryActiveRoomMembersEvent() else helper.queryJoinedRoomMembersEvent()
            userIds = query.findAll().map { it.userId }
        }
        return userIds
    }

    override fun isRoomEncrypted(roomId: String): Boolean = cryptoStore.getRoomAlgorithm(roomId) != null

    override fun getEncryptionAlgorithm(roomId: String): String? = cryptoStore.getRoomAlgorithm(roomId)

    override fun encryptEventContent(eventContent: Content, eventType: String, roomId: String, callback: MatrixCallback<MXEncryptEventContentResult>) {
        runAsync(callback) {
            // Members are loaded first, so the recipient list read below is complete.
            loadRoomMembersTask.execute(LoadRoomMembersTask.Params(roomId))
            // When no encryptor is in memory, one is rebuilt from the stored algorithm. A room
            // never set as encrypted, or a stored algorithm that can't be rebuilt, ends in
            // ENCRYPTING_NOT_ENABLED.
            val encryptor = roomEncryptorsStore.get(roomId)
                    ?: cryptoStore.getRoomAlgorithm(roomId)?.let { algorithm ->
                        setEncryptionInRoom(roomId, algorithm, getRoomUserIds(roomId))
                        roomEncryptorsStore.get(roomId)
                    }
                    ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.ENCRYPTING_NOT_ENABLED, MXCryptoError.ENCRYPTING_NOT_ENABLED_REASON)
            // The members are read again as the recipients, and the result is typed as an
            // encrypted event.
            MXEncryptEventContentResult(encryptor.encryptEventContent(eventContent, eventType, getRoomUserIds(roomId)), EventType.ENCRYPTED)
        }
    }

    @Throws(MXCryptoError::class)
    override fun decryptEvent(event: Event, timeline: String): MXEventDecryptionResult {
        // The algorithm comes from the encrypted content. The provider decides which decryptor
        // fits the room and algorithm, and when none fits the error carries the event id.
        val algorithm = event.content?.get("algorithm") as? String
        val decryptor = roomDecryptorProvider.getOrCreateRoomDecryptor(event.roomId, algorithm)
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.UNABLE_TO_DECRYPT, String.format(MXCryptoError.UNABLE_TO_DECRYPT_REASON, event.eventId))
        return decryptor.decryptEvent(event, timeline)
    }

    override fun reRequestRoomKeyForEvent(event: Event) {
        // Only a megolm decryptor can ask for the keys again, so for any other decryptor, or none,
        // nothing happens.
        val decryptor = roomDecryptorProvider.getOrCreateRoomDecryptor(event.roomId, event.content?.get("algorithm") as? String)
        (decryptor as? MXMegolmDecryption)?.reRequestKeysForEvent(event)
    }

    override fun addRoomKeysRequestListener(listener: GossipingRequestListener) =
            incomingGossipingRequestManager.addRoomKeysRequestListener(listener)

    override fun removeRoomKeysRequestListener(listener: GossipingRequestListener) =
            incomingGossipingRequestManager.removeRoomKeysRequestListener(listener)

    override fun getOutgoingRoomKeyRequests(): List<OutgoingRoomKeyRequest> = cryptoStore.getOutgoingRoomKeyRequests()

    override fun getIncomingRoomKeyRequests(): List<IncomingRoomKeyRequest> = cryptoStore.getIncomingRoomKeyRequests()

    override fun getGossipingEventsTrail(): List<Event> = cryptoStore.getGossipingEventsTrail()

    override fun verificationService(): VerificationService = verificationService

    override fun crossSigningService(): CrossSigningService = crossSigningService

    override fun keysBackupService(): KeysBackupService = keysBackupService

    override fun setDeviceName(deviceId: String, deviceName: String, callback: MatrixCallback<Unit>) = runAsync(callback) {
        // After the rename, this user's keys are downloaded with force so the stored device info
        // shows the new name.
        setDeviceNameTask.execute(SetDeviceNameTask.Params(deviceId, deviceName))
        // The name is in the device's unsigned keys data
        deviceListManager.downloadKeys(listOf(userId), true)
        // The callback expects Unit, not the result of the download.
        Unit
    }

    override fun deleteDevice(deviceId: String, callback: MatrixCallback<Unit>) = runAsync(callback) {
        deleteDeviceTask.execute(DeleteDeviceTask.Params(deviceId))
    }

    override fun deleteDeviceWithUserPassword(deviceId: String, authSession: String?, password: String, callback: MatrixCallback<Unit>) =
            runAsync(callback) { deleteDeviceWithUserPasswordTask.execute(DeleteDeviceWithUserPasswordTask.Params(deviceId, authSession, password)) }

    override fun getDevicesList(callback: MatrixCallback<DevicesListResponse>) = runAsync(callback) { getDevicesTask.execute(Unit) }

    override fun getDeviceInfo(deviceId: String, callback: MatrixCallback<DeviceInfo>) =
            runAsync(callback) { getDeviceInfoTask.execute(GetDeviceInfoTask.Params(deviceId)) }

    override fun getMyDevice(): CryptoDeviceInfo = myDeviceInfoHolder.get().myDevice

    override fun exportRoomKeys(password: String, callback: MatrixCallback<ByteArray>) = runAsync(callback) {
        // Sessions whose keys can't be exported are left out of the file.
        val sessions = cryptoStore.getInboundGroupSessions().mapNotNull { session ->
            val sessionKey = session.exportKeys() ?: return@mapNotNull null
            MegolmSessionData(
                    algorithm = MXCRYPTO_ALGORITHM_MEGOLM,
                    sessionId = session.olmInboundGroupSession?.sessionIdentifier(),
                    senderKey = session.senderKey,
                    roomId = session.roomId,
                    sessionKey = sessionKey,
                    senderClaimedKeys = session.keysClaimed,
                    senderClaimedEd25519Key = session.keysClaimed?.get("ed25519"),
                    forwardingCurve25519KeyChain = session.forwardingCurve25519KeyChain.orEmpty())
        }
        // The sessions are written as a JSON list and then encrypted with the password into the
        // export file.
        val json = megolmSessionsAdapter.toJson(sessions)
        MXMegolmExportEncryption.encryptMegolmKeyFile(json, password)
    }

    override fun importRoomKeys(roomKeysAsArray: ByteArray, password: String, callback: MatrixCallback<ImportRoomKeysResult>) = runAsync(callback) {
        // Decryption must succeed before anything is imported. A JSON value that parses to null
        // imports nothing.
        val json = MXMegolmExportEncryption.decryptMegolmKeyFile(roomKeysAsArray, password)
        val sessions = megolmSessionsAdapter.fromJson(json).orEmpty()
        megolmSessionDataImporter.handle(sessions, fromBackup = false)
    }

    // Created on first use. The parameterized type is needed because List's element type is erased
    // at runtime.
    private val megolmSessionsAdapter by lazy {
        MoshiProvider.providesMoshi().adapter<List<MegolmSessionData>>(Types.newParameterizedType(List::class.java, MegolmSessionData::class.java))
    }

    override fun getCryptoDeviceInfo(userId: String, deviceId: String?): CryptoDeviceInfo? =
            deviceId?.let { cryptoStore.getUserDevice(userId, it) }

    // A user with no stored devices gives an empty list.
    override fun getCryptoDeviceInfo(userId: String): List<CryptoDeviceInfo> = cryptoStore.getUserDeviceList(userId).orEmpty()

    override fun downloadKeys(userIds: List<String>, forceDownload: Boolean, callback: MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>>) =
            runAsync(callback) { deviceListManager.downloadKeys(userIds, forceDownload) }

    override fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String) =
            setDeviceVerificationAction.handle(trustLevel, userId, deviceId)

    override fun setWarnOnUnknownDevices(warn: Boolean) = warnOnUnknownDevicesRepository.setWarnOnUnknownDevices(warn)

    /** Runs [block] on the crypto thread, and answers [callback] on the main thread. */
    private fun <T> runAsync(callback: MatrixCallback<T>, block: suspend () -> T) {
        // Every outcome, whether a result or a thrown error, reaches the callback on the main
        // dispatcher.
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            // runCatching turns anything the block throws into a failure result, so the error is
            // passed to the callback instead of escaping the coroutine.
            val result = runCatching { block() }
            withContext(coroutineDispatchers.main) {
                result.fold({ callback.onSuccess(it) }, { callback.onFailure(it) })
            }
        }
    }
}
