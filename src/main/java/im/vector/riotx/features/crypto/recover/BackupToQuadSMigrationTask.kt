/*
 * Runs as a single suspending call. It fetches the current backup version, derives the backup's
 * private key from the recovery key or the passphrase, checks that key against the version's
 * public key, then stores it in Base64 as the secret KEYBACKUP_SECRET_SSSS_NAME under the default
 * storage key. Progress texts go to the optional listener between these stages. Every outcome is a
 * Result: an exception thrown anywhere in these steps becomes ErrorFailure.
 */
package im.vector.riotx.features.crypto.recover

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.securestorage.SsssKeySpec
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupAuthData
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.keysbackup.util.extractCurveKeyFromRecoveryKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.deriveKey
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import org.matrix.olm.OlmPkDecryption
import java.util.Base64
import javax.inject.Inject

/**
 * Moves the key of the existing key backup, given by its recovery key or its passphrase, into secure storage under
 * the default storage key, so that the storage's recovery key opens the backup too.
 */
class BackupToQuadSMigrationTask @Inject constructor(
        private val session: Session,
        private val stringProvider: StringProvider
) {

    /**
     * error is null for the two fixed failures; ErrorFailure carries its throwable's localized
     * message.
     */
    sealed class Result {
        object Success : Result()
        abstract class Failure(val error: String?) : Result()
        object InvalidRecoverySecret : Failure(null)
        object NoKeyBackupVersion : Failure(null)
        class ErrorFailure(val throwable: Throwable) : Failure(throwable.localizedMessage)
    }

    /**
     * When both recoveryKey and passphrase are set, recoveryKey is used; when neither is set, the
     * result is InvalidRecoverySecret.
     */
    data class Params(
            val passphrase: String?,
            val recoveryKey: String?,
            /** The default storage key, as the user just made it. */
            val storageRecoveryKey: String,
            val progressListener: ((String) -> Unit)? = null
    )

    suspend fun execute(params: Params): Result {
        return try {
            val keysBackup = session.cryptoService().keysBackupService()
            val storage = session.sharedSecretStorageService
            // With no backup version on the server the task ends before any progress text is sent.
            val version = awaitCallback<KeysVersionResult?> { keysBackup.getCurrentVersion(it) } ?: return Result.NoKeyBackupVersion
            params.progressListener?.invoke(stringProvider.getString(R.string.bootstrap_progress_checking_backup))
            val privateKey = when {
                params.recoveryKey != null -> extractCurveKeyFromRecoveryKey(params.recoveryKey)
                params.passphrase != null -> {
                    // The passphrase path needs the salt and iteration count from the version's
                    // auth data; if either is missing the secret counts as invalid.
                    val authData = MegolmBackupAuthData.fromJsonDict(version.authData) ?: return Result.InvalidRecoverySecret
                    val salt = authData.privateKeySalt ?: return Result.InvalidRecoverySecret
                    deriveKey(params.passphrase, salt, authData.privateKeyIterations ?: return Result.InvalidRecoverySecret)
                }
                else -> null
            } ?: return Result.InvalidRecoverySecret
            // The key is the backup's when its public key is the backup's
            val publicKey = MegolmBackupAuthData.fromJsonDict(version.authData)?.publicKey
            val decryption = OlmPkDecryption()
            // setPrivateKey returns the public key of the given private key; an exception counts
            // as a mismatch, and the native object is released in every case.
            val matches = try {
                decryption.setPrivateKey(privateKey) == publicKey
            } catch (e: Exception) {
                false
            } finally {
                decryption.releaseDecryption()
            }
            if (!matches) return Result.InvalidRecoverySecret

            params.progressListener?.invoke(stringProvider.getString(R.string.bootstrap_progress_storing_in_sss))
            // The default storage key must already exist.
            val keyId = storage.getDefaultKeyId() ?: return Result.ErrorFailure(IllegalStateException("No default storage key"))
            // A bad storageRecoveryKey is also reported as InvalidRecoverySecret, even though the
            // backup's key was accepted.
            val keySpec = SsssKeySpec.fromRecoveryKey(params.storageRecoveryKey) ?: return Result.InvalidRecoverySecret
            awaitCallback<Unit> {
                // The secret is encrypted only for the default key, keyed by its id.
                storage.storeSecret(KEYBACKUP_SECRET_SSSS_NAME, Base64.getEncoder().encodeToString(privateKey), mapOf(keyId to keySpec), it)
            }
            Result.Success
        } catch (failure: Throwable) {
            Result.ErrorFailure(failure)
        }
    }

    companion object {
        /**
         * Name of the stored secret; another reader must use the same name to find the backup key.
         */
        const val KEYBACKUP_SECRET_SSSS_NAME = "m.megolm_backup.v1"
    }
}
