package im.vector.matrix.android.api.session.crypto.keysbackup

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.internal.crypto.keysbackup.model.KeysBackupVersionTrust
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult

/**
 * The server-side backup of the room keys (megolm sessions), encrypted to a Curve25519 key that only the user
 * knows, as a recovery key or from a passphrase.
 */
interface KeysBackupService {

    /** The backup version that this device backs up to, when the backup is enabled. */
    val currentBackupVersion: String?

    /** Whether keys are backed up. */
    val isEnabled: Boolean

    val state: KeysBackupState

    fun addListener(listener: KeysBackupStateListener)

    fun removeListener(listener: KeysBackupStateListener)

    /** The last backup version on the server, or null when there is none. */
    fun getCurrentVersion(callback: MatrixCallback<KeysVersionResult?>)

    /**
     * Makes the key of a new backup version: from [password] when given (the recovery key still comes with it),
     * else random; the auth data is signed by this device (and this user's master key when it can cross-sign).
     */
    fun prepareKeysBackupVersion(password: String?, callback: MatrixCallback<MegolmBackupCreationInfo>)

    /** Creates the backup version on the server and starts backing up the keys to it. */
    fun createKeysBackupVersion(keysBackupCreationInfo: MegolmBackupCreationInfo, callback: MatrixCallback<KeysVersion>)

    fun deleteBackup(version: String, callback: MatrixCallback<Unit>?)

    /** Asks the server for its backup version and backs up to it when this device trusts it. */
    fun checkAndStartKeysBackup()

    /** Backs up all the keys that are not backed up yet. */
    fun backupAllGroupSessions(callback: MatrixCallback<Unit>?)

    /** Which of the signatures on the backup's auth data are valid, and whether one of them comes from a trusted key. */
    fun getKeysBackupTrust(keysBackupVersion: KeysVersionResult, callback: MatrixCallback<KeysBackupVersionTrust>)

    fun getTotalNumbersOfKeys(): Int

    fun getTotalNumbersOfBackedUpKeys(): Int

    /**
     * Imports the keys of [keysVersionResult] (those of [roomId] and [sessionId] when given), decrypted with the
     * private key in [recoveryKey]; a recovery key that doesn't match the backup's public key is refused.
     */
    fun restoreKeysWithRecoveryKey(keysVersionResult: KeysVersionResult, recoveryKey: String, roomId: String?, sessionId: String?,
                                   callback: MatrixCallback<ImportRoomKeysResult>)

    /** As [restoreKeysWithRecoveryKey], with the key derived from the backup's passphrase. */
    fun restoreKeyBackupWithPassword(keysBackupVersion: KeysVersionResult, password: String, roomId: String?, sessionId: String?,
                                     callback: MatrixCallback<ImportRoomKeysResult>)
}
