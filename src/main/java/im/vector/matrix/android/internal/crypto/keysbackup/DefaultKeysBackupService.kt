/*
 * Runs this device's key backup as a state machine, with listeners told of each state on the main
 * thread. checkAndStartKeysBackup reads the server's latest version and checks its trust from the
 * auth data signatures; enableKeysBackup then builds an encryptor for the version's public key and
 * calls maybeBackupKeys, which sends unmarked sessions in batches and marks them in the store. The
 * current version and its encryptor are shared between coroutines: they are replaced or cleared
 * together, under the object's lock, and backupKeys checks that its encryptor is still current
 * before using it. Restores fetch encrypted sessions from a version, decrypt them with the private
 * key from a recovery key or passphrase, and pass them to the importer.
 */
package im.vector.matrix.android.internal.crypto.keysbackup

import android.os.Handler
import android.os.Looper
import android.util.Log
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupService
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupState
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupStateListener
import im.vector.matrix.android.internal.crypto.MXCRYPTO_ALGORITHM_MEGOLM
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.ObjectSigner
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter
import im.vector.matrix.android.internal.crypto.crosssigning.isUserTrusted
import im.vector.matrix.android.internal.crypto.crosssigning.masterKey
import im.vector.matrix.android.internal.crypto.keysbackup.model.KeysBackupVersionTrust
import im.vector.matrix.android.internal.crypto.keysbackup.model.KeysBackupVersionTrustSignature
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupAuthData
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.CreateKeysBackupVersionBody
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeyBackupData
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysBackupData
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.RoomKeysBackupData
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.CreateKeysBackupVersionTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteBackupTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteRoomSessionDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteRoomSessionsDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteSessionsDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetKeysBackupLastVersionTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetKeysBackupVersionTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetRoomSessionDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetRoomSessionsDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetSessionsDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.StoreRoomSessionDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.StoreRoomSessionsDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.StoreSessionsDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.UpdateKeysBackupVersionTask
import im.vector.matrix.android.internal.crypto.keysbackup.util.DEFAULT_ITERATION_COUNT
import im.vector.matrix.android.internal.crypto.keysbackup.util.computeRecoveryKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.deriveKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.extractCurveKeyFromRecoveryKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.generateSalt
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.crypto.model.MegolmSessionData
import im.vector.matrix.android.internal.crypto.model.OlmInboundGroupSessionWrapper2
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.matrix.olm.OlmPkDecryption
import org.matrix.olm.OlmPkEncryption
import org.matrix.olm.OlmPkMessage
import org.matrix.olm.OlmPkSigning
import java.security.InvalidParameterException
import java.util.Base64
import javax.inject.Inject

/**
 * Only versions with this algorithm can be usable in getKeysBackupTrustBg, and new versions are
 * created with it.
 */
const val MXCRYPTO_ALGORITHM_MEGOLM_BACKUP = "m.megolm_backup.v1.curve25519-aes-sha2"

private const val LOG_TAG = "KeysBackup"

/** How many sessions go to the server in one request. */
private const val KEY_BACKUP_SEND_KEYS_MAX_COUNT = 100

/**
 * Backs up the room keys of this device to the server's current backup version, encrypted to the version's public
 * key, once this device trusts that version (its auth data signed by a verified device of the user, or by the
 * user's trusted master key); restores keys from a backup with the recovery key or the passphrase.
 */
@SessionScope
internal class DefaultKeysBackupService @Inject constructor(
        private val userId: String,
        private val credentials: Credentials,
        private val cryptoStore: IMXCryptoStore,
        private val olmDevice: MXOlmDevice,
        private val objectSigner: ObjectSigner,
        private val megolmSessionDataImporter: MegolmSessionDataImporter,
        private val createKeysBackupVersionTask: CreateKeysBackupVersionTask,
        private val deleteBackupTask: DeleteBackupTask,
        private val deleteRoomSessionDataTask: DeleteRoomSessionDataTask,
        private val deleteRoomSessionsDataTask: DeleteRoomSessionsDataTask,
        private val deleteSessionsDataTask: DeleteSessionsDataTask,
        private val getKeysBackupLastVersionTask: GetKeysBackupLastVersionTask,
        private val getKeysBackupVersionTask: GetKeysBackupVersionTask,
        private val getRoomSessionDataTask: GetRoomSessionDataTask,
        private val getRoomSessionsDataTask: GetRoomSessionsDataTask,
        private val getSessionsDataTask: GetSessionsDataTask,
        private val storeRoomSessionDataTask: StoreRoomSessionDataTask,
        private val storeRoomSessionsDataTask: StoreRoomSessionsDataTask,
        private val storeSessionsDataTask: StoreSessionsDataTask,
        private val updateKeysBackupVersionTask: UpdateKeysBackupVersionTask,
        private val taskExecutor: TaskExecutor,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val cryptoCoroutineScope: CoroutineScope
) : KeysBackupService {

    // State changes are posted through this handler, so listeners always run on the main thread,
    // whichever coroutine changed the state.
    private val uiHandler = Handler(Looper.getMainLooper())
    // Guarded by its own lock. A copy is taken before notifying, so a listener may add or remove
    // listeners from inside its callback.
    private val listeners = ArrayList<KeysBackupStateListener>()
    // The same adapter writes each session's payload before encryption and reads it after
    // decryption on restore, so both sides share one JSON form.
    private val sessionDataAdapter = MoshiProvider.providesMoshi().adapter(MegolmSessionData::class.java)

    /** The backup version that keys go to, once trusted. */
    @Volatile
    var keysBackupVersion: KeysVersionResult? = null
        // Set only by enableKeysBackup and cleared only by resetKeysBackup.
        private set

    /** Encrypts to the public key of [keysBackupVersion]. */
    @Volatile
    private var backupOlmPkEncryption: OlmPkEncryption? = null

    override var state = KeysBackupState.Unknown
        // The field is written at once and is what the state checks elsewhere read; each listener
        // later receives the value it was set to, posted in order on the main looper.
        private set(newState) {
            field = newState
            uiHandler.post { synchronized(listeners) { listeners.toList() }.forEach { it.onStateChange(newState) } }
        }

    override val currentBackupVersion: String?
        get() = keysBackupVersion?.version

    override val isEnabled: Boolean
        get() = state == KeysBackupState.ReadyToBackUp || state == KeysBackupState.WillBackUp || state == KeysBackupState.BackingUp

    override fun addListener(listener: KeysBackupStateListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun removeListener(listener: KeysBackupStateListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    override fun getCurrentVersion(callback: MatrixCallback<KeysVersionResult?>) {
        // Null when the server has no backup (M_NOT_FOUND); any other failure goes to the
        // callback.
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) { getLastVersion() }
    }

    override fun prepareKeysBackupVersion(password: String?, callback: MatrixCallback<MegolmBackupCreationInfo>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val olmPkDecryption = OlmPkDecryption()
            try {
                // With a passphrase, the key is derived from it with a fresh salt and the default
                // iteration count, and both are kept in the auth data so that a restore can derive
                // the key again; without one, a random key is generated.
                val authData = if (password != null) {
                    val salt = generateSalt()
                    MegolmBackupAuthData(olmPkDecryption.setPrivateKey(deriveKey(password, salt, DEFAULT_ITERATION_COUNT)), salt, DEFAULT_ITERATION_COUNT)
                } else {
                    MegolmBackupAuthData(olmPkDecryption.generateKey())
                }
                // The auth data is signed before the version exists, so that this device trusts
                // the new version as soon as it is created; the recovery key is made from the
                // private key either way.
                MegolmBackupCreationInfo(MXCRYPTO_ALGORITHM_MEGOLM_BACKUP, signed(authData), computeRecoveryKey(olmPkDecryption.privateKey()))
            } finally {
                // The native decryption object is released even when key derivation or signing
                // throws.
                olmPkDecryption.releaseDecryption()
            }
        }
    }

    override fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo, callback: MatrixCallback<KeysVersion>) {
        // Setting Enabling before launching makes a concurrent checkAndStartKeysBackup return
        // early instead of acting on the version that existed before.
        state = KeysBackupState.Enabling
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val authData = keysBackupCreationInfo.authData.toJsonDict()
            val keysVersion = try {
                createKeysBackupVersionTask.execute(CreateKeysBackupVersionBody(keysBackupCreationInfo.algorithm, authData))
            } catch (failure: Throwable) {
                // On failure the state falls back to Disabled, and the error is rethrown to reach
                // the callback.
                state = KeysBackupState.Disabled
                throw failure
            }
            // A new version holds no key yet
            cryptoStore.resetBackupMarkers()
            // The new version is enabled directly from the creation info and the server's version
            // id, without reading it back or running the trust check.
            enableKeysBackup(KeysVersionResult(keysBackupCreationInfo.algorithm, authData, keysVersion.version, "0", 0))
            keysVersion
        }
    }

    override fun deleteBackup(version: String, callback: MatrixCallback<Unit>?) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback ?: object : MatrixCallback<Unit> {}) {
            // When the version being deleted is the one in use, backup stops locally before the
            // server call, so no batch is sent to it during deletion; the state stays Disabled
            // even if the deletion then fails.
            if (version == keysBackupVersion?.version) {
                resetKeysBackup()
                state = KeysBackupState.Disabled
            }
            deleteBackupTask.execute(DeleteBackupTask.Params(version))
        }
    }

    override fun checkAndStartKeysBackup() {
        // Returns at once while a backup is enabled, being checked or being created, so at most
        // one check runs at a time.
        if (isEnabled || state == KeysBackupState.CheckingBackUpOnHomeserver || state == KeysBackupState.Enabling) return
        state = KeysBackupState.CheckingBackUpOnHomeserver
        cryptoCoroutineScope.launch(coroutineDispatchers.io) {
            try {
                val version = getLastVersion()
                // A version that createKeysBackupVersion made meanwhile is not undone by what was read before it
                if (state == KeysBackupState.CheckingBackUpOnHomeserver) checkAndStartWithKeysBackupVersion(version)
            } catch (failure: Throwable) {
                Log.e(LOG_TAG, "## checkAndStartKeysBackup() : the backup version could not be read", failure)
                // Unknown on failure lets the next maybeBackupKeys start a new check.
                state = KeysBackupState.Unknown
            }
        }
    }

    /**
     * Backs up the keys that are not backed up yet, soon: called when a new room key arrives. The backup is checked
     * first when its state is not known.
     */
    fun maybeBackupKeys() {
        // Example: in Unknown, a new key starts a check, which on success enables the backup and
        // calls back here in ReadyToBackUp; in WillBackUp or BackingUp nothing is launched, since
        // the running loop reads every pending session until none is left.
        when (state) {
            KeysBackupState.Unknown -> checkAndStartKeysBackup()
            KeysBackupState.ReadyToBackUp -> {
                // Moving to WillBackUp first keeps a second call from launching another job before
                // this one starts.
                state = KeysBackupState.WillBackUp
                cryptoCoroutineScope.launch(coroutineDispatchers.io) {
                    try {
                        backupKeys()
                    } catch (failure: Throwable) {
                        Log.e(LOG_TAG, "## maybeBackupKeys() : backup failed", failure)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * The private key of the backup (unpadded base64), sent by another device of this user: when it matches the
     * current backup version, this device signs that version as trusted and backs up to it.
     */
    fun onSecretKeyGossip(secret: String) {
        cryptoCoroutineScope.launch(coroutineDispatchers.io) {
            try {
                // Nothing to do when the server has no backup.
                val version = getLastVersion() ?: return@launch
                val privateKey = Base64.getDecoder().decode(secret)
                // A key that doesn't match the version's public key is dropped, so a wrong secret
                // never makes this device sign or trust the version.
                if (!isValidPrivateKey(privateKey, version)) {
                    Log.e(LOG_TAG, "## onSecretKeyGossip() : the key is not the backup's")
                    return@launch
                }
                // This device's signature, and the master key's when held, are added to the
                // version's auth data and uploaded, so the trust check that follows finds a valid
                // signature from this device.
                val authData = signed(MegolmBackupAuthData.fromJsonDict(version.authData)!!).toJsonDict()
                updateKeysBackupVersionTask.execute(UpdateKeysBackupVersionTask.Params(version.version!!,
                        UpdateKeysBackupVersionBody(version.algorithm, authData, version.version)))
                // The signed auth data is used locally instead of reading the version from the
                // server again.
                checkAndStartWithKeysBackupVersion(version.copy(authData = authData))
            } catch (failure: Throwable) {
                Log.e(LOG_TAG, "## onSecretKeyGossip() : failed", failure)
            }
        }
    }

    override fun backupAllGroupSessions(callback: MatrixCallback<Unit>?) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback ?: object : MatrixCallback<Unit> {}) {
            // Fails through the callback unless a trusted version is set up.
            if (!isEnabled) throw IllegalStateException("The backup is not enabled")
            backupKeys()
        }
    }

    override fun getKeysBackupTrust(keysBackupVersion: KeysVersionResult, callback: MatrixCallback<KeysBackupVersionTrust>) {
        // The same trust check that checkAndStartWithKeysBackupVersion uses, run on the crypto
        // scope.
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) { getKeysBackupTrustBg(keysBackupVersion) }
    }

    override fun getTotalNumbersOfKeys(): Int = cryptoStore.inboundGroupSessionsCount(false)

    override fun getTotalNumbersOfBackedUpKeys(): Int = cryptoStore.inboundGroupSessionsCount(true)

    override fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String, roomId: String?, sessionId: String?,
                                            callback: MatrixCallback<ImportRoomKeysResult>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // restoreKeys rejects a null key as an invalid recovery key.
            restoreKeys(keysVersionResult, extractCurveKeyFromRecoveryKey(recoveryKey), roomId, sessionId)
        }
    }

    override fun restoreKeyBackupWithPassword(keysBackupVersion: KeysVersionResult, password: String, roomId: String?, sessionId: String?,
                                              callback: MatrixCallback<ImportRoomKeysResult>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val authData = MegolmBackupAuthData.fromJsonDict(keysBackupVersion.authData)
            val salt = authData?.privateKeySalt
            val iterations = authData?.privateKeyIterations
            // Only versions whose key came from a passphrase carry a salt and an iteration count;
            // for any other version, no key can be derived from a passphrase.
            if (salt == null || iterations == null) throw IllegalStateException("The backup's key is not from a passphrase")
            restoreKeys(keysBackupVersion, deriveKey(password, salt, iterations), roomId, sessionId)
        }
    }

    private suspend fun restoreKeys(version: KeysVersionResult, privateKey: ByteArray?, roomId: String?, sessionId: String?): ImportRoomKeysResult {
        // The key is checked against the version's public key before anything is downloaded, so a
        // wrong key fails fast.
        if (privateKey == null || !isValidPrivateKey(privateKey, version)) throw InvalidParameterException("Invalid recovery key")
        // Example: roomId with sessionId fetches one session, roomId alone fetches every session
        // of that room, and neither fetches the whole backup; the first two are wrapped into the
        // same KeysBackupData shape. A sessionId without a roomId also fetches everything.
        val keysBackupData = when {
            roomId != null && sessionId != null -> {
                val data = getRoomSessionDataTask.execute(GetRoomSessionDataTask.Params(roomId, sessionId, version.version!!))
                KeysBackupData(mutableMapOf(roomId to RoomKeysBackupData(mutableMapOf(sessionId to data))))
            }
            roomId != null -> KeysBackupData(mutableMapOf(roomId to getRoomSessionsDataTask.execute(GetRoomSessionsDataTask.Params(roomId, version.version!!))))
            else -> getSessionsDataTask.execute(GetSessionsDataTask.Params(version.version!!))
        }
        val decryption = OlmPkDecryption()
        try {
            decryption.setPrivateKey(privateKey)
            // Sessions that fail to decrypt come back null and are skipped, so a restore imports
            // what it can.
            val sessionsData = keysBackupData.roomIdToRoomKeysBackupData.flatMap { (room, roomData) ->
                roomData.sessionIdToKeyBackupData.mapNotNull { (session, data) -> decrypt(data, session, room, decryption) }
            }
            // Keys of the version that this device backs up to need not go back to it
            return megolmSessionDataImporter.handle(sessionsData, version.version == keysBackupVersion?.version)
        } finally {
            // Released even when fetching or importing throws after setPrivateKey.
            decryption.releaseDecryption()
        }
    }

    /** Whether [privateKey] is the private key of [version]'s public key. */
    private fun isValidPrivateKey(privateKey: ByteArray, version: KeysVersionResult): Boolean {
        // False when the auth data or its public key is missing, or when setPrivateKey throws on
        // malformed key bytes.
        val publicKey = MegolmBackupAuthData.fromJsonDict(version.authData)?.publicKey ?: return false
        val decryption = OlmPkDecryption()
        try {
            return decryption.setPrivateKey(privateKey) == publicKey
        } catch (e: Exception) {
            return false
        } finally {
            decryption.releaseDecryption()
        }
    }

    private fun decrypt(keyBackupData: KeyBackupData, sessionId: String, roomId: String, decryption: OlmPkDecryption): MegolmSessionData? {
        // Missing session data gives null; a missing or non-string field fails its cast, and the
        // session is logged and skipped.
        val sessionData = keyBackupData.sessionData ?: return null
        return try {
            val message = OlmPkMessage().apply {
                mCipherText = sessionData["ciphertext"] as String
                mMac = sessionData["mac"] as String
                mEphemeralKey = sessionData["ephemeral"] as String
            }
            // Room and session ids are taken from the backup's map keys, not from the decrypted
            // payload.
            sessionDataAdapter.fromJson(decryption.decrypt(message))?.copy(sessionId = sessionId, roomId = roomId)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "## decrypt() : the key of $sessionId could not be decrypted", e)
            null
        }
    }

    /** Sends the sessions that are not backed up yet, by batches, to the current version. */
    private suspend fun backupKeys() {
        // Version and encryptor are each read once, so the whole loop works with one version;
        // nothing happens unless both are set.
        val version = keysBackupVersion?.version ?: return
        val encryption = backupOlmPkEncryption ?: return
        while (true) {
            // Each pass reads up to KEY_BACKUP_SEND_KEYS_MAX_COUNT sessions not yet marked, and
            // marking them after the upload moves the loop on. Example: 250 pending sessions go as
            // 100, 100 and 50, then an empty read ends the loop.
            val sessions = cryptoStore.inboundGroupSessionsToBackup(KEY_BACKUP_SEND_KEYS_MAX_COUNT)
            if (sessions.isEmpty()) break
            state = KeysBackupState.BackingUp
            val keysBackupData = KeysBackupData()
            // This lock is the one enableKeysBackup and resetKeysBackup hold while releasing the
            // encryptor, so encryption can't use a native object that is being released.
            synchronized(this) {
                // A version reset or replaced meanwhile has released its encryptor
                if (backupOlmPkEncryption !== encryption) return
                sessions.forEach { session ->
                    val data = encrypt(session, encryption) ?: return@forEach
                    // Batches are grouped by room id, then by the session's identifier, as the
                    // store request takes them.
                    keysBackupData.roomIdToRoomKeysBackupData.getOrPut(session.roomId!!) { RoomKeysBackupData() }
                            .sessionIdToKeyBackupData[session.olmInboundGroupSession!!.sessionIdentifier()] = data
                }
            }
            try {
                storeSessionsDataTask.execute(StoreSessionsDataTask.Params(version, keysBackupData))
            } catch (failure: Throwable) {
                val errorCode = (failure as? Failure.ServerError)?.error?.code
                // Not found or wrong version means the server's backup changed: the local backup
                // is dropped and a new check is run. Any other error returns the state to
                // ReadyToBackUp, so the next new key tries again.
                if (errorCode == MatrixError.M_NOT_FOUND || errorCode == "M_WRONG_ROOM_KEYS_VERSION") {
                    // Another device replaced or deleted the backup: look again
                    resetKeysBackup()
                    state = KeysBackupState.WrongBackUpVersion
                    checkAndStartKeysBackup()
                } else {
                    state = KeysBackupState.ReadyToBackUp
                }
                // Rethrown so the caller sees the failure; this batch is not marked and is read
                // again on a later pass.
                throw failure
            }
            // Marked only after a successful upload.
            cryptoStore.markBackupDoneForInboundGroupSessions(sessions)
        }
        state = KeysBackupState.ReadyToBackUp
    }

    /** The backup of a session: the session as exported, encrypted to the backup's public key. */
    private fun encrypt(session: OlmInboundGroupSessionWrapper2, encryption: OlmPkEncryption): KeyBackupData? {
        // Null when the session can't export its keys.
        val sessionKey = session.exportKeys() ?: return null
        val json = sessionDataAdapter.toJson(MegolmSessionData(
                algorithm = MXCRYPTO_ALGORITHM_MEGOLM,
                senderKey = session.senderKey,
                sessionKey = sessionKey,
                senderClaimedKeys = session.keysClaimed,
                forwardingCurve25519KeyChain = session.forwardingCurve25519KeyChain.orEmpty()))
        val message = encryption.encrypt(json)
        // isVerified reflects the device known here for the session's sender key; an unknown
        // sender counts as unverified.
        val senderDevice = session.senderKey?.let { cryptoStore.deviceWithIdentityKey(it) }
        return KeyBackupData(
                firstMessageIndex = session.firstKnownIndex ?: 0,
                forwardedCount = session.forwardingCurve25519KeyChain.orEmpty().size,
                isVerified = senderDevice?.isVerified == true,
                sessionData = mapOf("ciphertext" to message.mCipherText, "mac" to message.mMac, "ephemeral" to message.mEphemeralKey))
    }

    private suspend fun getLastVersion(): KeysVersionResult? = try {
        getKeysBackupLastVersionTask.execute(Unit)
    } catch (failure: Throwable) {
        // M_NOT_FOUND means the server has no backup and maps to null; every other failure is
        // thrown.
        if ((failure as? Failure.ServerError)?.error?.code == MatrixError.M_NOT_FOUND) null else throw failure
    }

    /** Backs up to [version] when this device trusts it. */
    private fun checkAndStartWithKeysBackupVersion(version: KeysVersionResult?) {
        // The previous version and encryptor are dropped first, so a missing or untrusted version
        // leaves nothing enabled.
        resetKeysBackup()
        if (version == null) {
            state = KeysBackupState.Disabled
            return
        }
        // Not trusted means no valid signature from this device, a verified own device or the
        // trusted master key.
        if (!getKeysBackupTrustBg(version).usable) {
            Log.w(LOG_TAG, "## checkAndStartWithKeysBackupVersion() : version ${version.version} is not trusted")
            state = KeysBackupState.NotTrusted
            return
        }
        // The store remembers which version its backed-up markers belong to.
        if (cryptoStore.getKeyBackupVersion() != version.version) {
            // Another version: all the keys go to it
            cryptoStore.resetBackupMarkers()
        }
        enableKeysBackup(version)
    }

    private fun enableKeysBackup(version: KeysVersionResult) {
        val publicKey = MegolmBackupAuthData.fromJsonDict(version.authData)?.publicKey
                ?: throw IllegalStateException("The backup has no public key")
        synchronized(this) {
            // The old encryptor is released and replaced under the lock that backupKeys checks, so
            // a running batch notices and stops.
            backupOlmPkEncryption?.releaseEncryption()
            backupOlmPkEncryption = OlmPkEncryption().apply { setRecipientKey(publicKey) }
        }
        keysBackupVersion = version
        // Kept in the store, so that a later check can tell whether the markers belong to this
        // version.
        cryptoStore.setKeyBackupVersion(version.version)
        state = KeysBackupState.ReadyToBackUp
        // Starts sending any keys that are already pending.
        maybeBackupKeys()
    }

    private fun resetKeysBackup() {
        // The version is cleared together with the encryptor, so backupKeys finds nothing to back
        // up until a version is enabled again.
        keysBackupVersion = null
        synchronized(this) {
            backupOlmPkEncryption?.releaseEncryption()
            backupOlmPkEncryption = null
        }
    }

    /**
     * The signatures of [version]'s auth data: by this user's devices (usable when the device is this one or
     * verified) and by this user's master key (usable when the key is trusted).
     */
    private fun getKeysBackupTrustBg(version: KeysVersionResult): KeysBackupVersionTrust {
        val authData = MegolmBackupAuthData.fromJsonDict(version.authData)
        val mySignatures = authData?.signatures?.get(userId)
        // Not usable, with no signatures listed, when the algorithm differs, the auth data can't
        // be read, its public key is empty or this user has no signature on it.
        if (version.algorithm != MXCRYPTO_ALGORITHM_MEGOLM_BACKUP || authData == null || authData.publicKey.isEmpty() || mySignatures == null) {
            return KeysBackupVersionTrust(usable = false)
        }
        val masterKey = cryptoStore.masterKey(userId)
        var usable = false
        // Key ids not of the form ed25519:<id> are ignored. Example: ed25519:<master public key>
        // is checked against the master key and counts only when this user's master key is
        // trusted; ed25519:<device id> is checked against that device's fingerprint and counts
        // when the device is this one or verified.
        val signatures = mySignatures.mapNotNull { (keyId, signature) ->
            val signer = keyId.removePrefix("ed25519:").takeIf { keyId.startsWith("ed25519:") } ?: return@mapNotNull null
            if (signer == masterKey?.unpaddedBase64PublicKey) {
                val valid = isValidSignature(signer, authData, signature)
                usable = usable || (valid && cryptoStore.isUserTrusted(userId, userId))
                KeysBackupVersionTrustSignature(signer, null, valid)
            } else {
                val device = cryptoStore.getUserDevice(userId, signer)
                val valid = device?.fingerprint()?.let { isValidSignature(it, authData, signature) } == true
                // valid can only be true when the device was found, so device is non-null whenever
                // the right side is evaluated.
                usable = usable || (valid && (device!!.deviceId == credentials.deviceId || device.isVerified))
                KeysBackupVersionTrustSignature(signer, device, valid)
            }
        }
        // usable is true when at least one signature is both valid and from a trusted signer;
        // every recognised signature is listed either way.
        return KeysBackupVersionTrust(usable, signatures)
    }

    private fun isValidSignature(key: String, authData: MegolmBackupAuthData, signature: String) =
            runCatching { olmDevice.verifySignature(key, authData.signalableJSONDictionary(), signature) }.isSuccess

    /** [authData] with this device's signature, and the master key's when this device holds it. */
    private fun signed(authData: MegolmBackupAuthData): MegolmBackupAuthData {
        // The canonical JSON of the signable part is computed once and signed by both the device
        // and the master key.
        val canonical = JsonCanonicalizer.getCanonicalJson(authData.signalableJSONDictionary())
        // Existing signatures are copied into mutable maps, so earlier ones are kept and the new
        // ones are added beside them.
        val signatures = authData.signatures.orEmpty().mapValues { it.value.toMutableMap() }.toMutableMap()
        objectSigner.signObject(canonical).forEach { (user, byKey) -> signatures.getOrPut(user) { HashMap() }.putAll(byKey) }
        // The master-key signature is added only when this device holds the master private key,
        // keyed ed25519:<its public key>, which is how getKeysBackupTrustBg matches it to the
        // published master key.
        cryptoStore.getCrossSigningPrivateKeys()?.master?.let { masterPrivateKey ->
            val signing = OlmPkSigning()
            try {
                val publicKey = signing.initWithSeed(Base64.getDecoder().decode(masterPrivateKey))
                signatures.getOrPut(userId) { HashMap() }["ed25519:$publicKey"] = signing.sign(canonical)
            } finally {
                signing.releaseSigning()
            }
        }
        return authData.copy(signatures = signatures)
    }
}
