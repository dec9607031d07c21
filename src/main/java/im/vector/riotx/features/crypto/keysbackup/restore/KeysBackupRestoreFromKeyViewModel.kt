/*
 * Holds the recovery key typed for a key backup restore and its error text. recoverKeys refuses a
 * blank key, then gives the shared view model a block that restores with the key, and shows a
 * decrypt error if that restore fails.
 */
package im.vector.riotx.features.crypto.keysbackup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The restore's step that takes the recovery key: a recovery key that doesn't open the backup is refused.
 */
class KeysBackupRestoreFromKeyViewModel @Inject constructor(
        private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * The raw text as typed; it is trimmed only when used.
     */
    val recoveryCode = MutableLiveData<String?>()

    val recoveryCodeErrorText = MutableLiveData<String?>()

    /**
     * Typing clears any earlier error at once.
     */
    fun updateCode(newValue: String) {
        recoveryCode.value = newValue
        recoveryCodeErrorText.value = null
    }

    fun recoverKeys(sharedViewModel: KeysBackupRestoreSharedViewModel) {
        // Trimmed, so a key of only spaces counts as empty and gets the empty-key error.
        val recoveryKey = recoveryCode.value.orEmpty().trim()
        if (recoveryKey.isEmpty()) {
            recoveryCodeErrorText.value = stringProvider.getString(R.string.keys_backup_recovery_code_empty_error_message)
            return
        }
        recoveryCodeErrorText.value = null
        val keysBackupService = sharedViewModel.session.cryptoService().keysBackupService()
        // restore does nothing when no backup version has been loaded yet. The error is posted
        // because the failure callback may come off the main thread.
        sharedViewModel.restore({ version, callback ->
            keysBackupService.restoreKeysWithRecoveryKey(version, recoveryKey, null, null, callback)
        }, {
            recoveryCodeErrorText.postValue(stringProvider.getString(R.string.keys_backup_recovery_code_error_decrypt))
        })
    }
}
