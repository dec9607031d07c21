/*
 * Holds the passphrase typed for a key backup restore and its error text. recoverKeys refuses an
 * empty passphrase, then gives the shared view model a block that restores with the passphrase,
 * and shows a decrypt error if that restore fails.
 */
package im.vector.riotx.features.crypto.keysbackup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The restore's step that takes the backup's passphrase: a passphrase that doesn't open the backup is refused.
 */
class KeysBackupRestoreFromPassphraseViewModel @Inject constructor(
        private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * The text exactly as typed; it is not trimmed.
     */
    val passphrase = MutableLiveData<String?>()

    val passphraseErrorText = MutableLiveData<String?>()

    /**
     * Typing clears any earlier error at once.
     */
    fun updatePassphrase(newValue: String) {
        passphrase.value = newValue
        passphraseErrorText.value = null
    }

    fun recoverKeys(sharedViewModel: KeysBackupRestoreSharedViewModel) {
        // Not trimmed, unlike the recovery key: spaces are part of the passphrase, so "  " passes
        // the empty check and is sent.
        val password = passphrase.value.orEmpty()
        if (password.isEmpty()) {
            passphraseErrorText.value = stringProvider.getString(R.string.keys_backup_passphrase_empty_error_message)
            return
        }
        passphraseErrorText.value = null
        val keysBackupService = sharedViewModel.session.cryptoService().keysBackupService()
        // restore does nothing when no backup version has been loaded yet. The error is posted
        // because the failure callback may come off the main thread.
        sharedViewModel.restore({ version, callback ->
            keysBackupService.restoreKeyBackupWithPassword(version, password, null, null, callback)
        }, {
            passphraseErrorText.postValue(stringProvider.getString(R.string.keys_backup_passphrase_error_decrypt))
        })
    }
}
