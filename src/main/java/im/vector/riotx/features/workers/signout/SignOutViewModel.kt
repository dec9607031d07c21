package im.vector.riotx.features.workers.signout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupState
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupStateListener
import javax.inject.Inject

/**
 * What the sign-out confirmation needs to know first: the state of the key backup, and whether this device holds
 * keys that no backup has, which signing out would lose.
 */
class SignOutViewModel @Inject constructor(private val session: Session) : ViewModel(), KeysBackupStateListener {

    private val keysBackupService = session.cryptoService().keysBackupService()

    private val _keysBackupState = MutableLiveData<KeysBackupState>()
    val keysBackupState: LiveData<KeysBackupState> = _keysBackupState

    init {
        _keysBackupState.value = keysBackupService.state
        keysBackupService.addListener(this)
    }

    /** Keys on this device that no backup holds. */
    fun hasUnsavedKeys() = keysBackupService.getTotalNumbersOfKeys() > keysBackupService.getTotalNumbersOfBackedUpKeys()

    /** Asks the homeserver again about the backup, when none was found or it couldn't be checked. */
    fun refreshRemoteStateIfNeeded() {
        if (keysBackupService.state == KeysBackupState.Disabled || keysBackupService.state == KeysBackupState.Unknown) {
            keysBackupService.checkAndStartKeysBackup()
        }
    }

    override fun onStateChange(newState: KeysBackupState) {
        _keysBackupState.value = newState
    }

    override fun onCleared() {
        keysBackupService.removeListener(this)
        super.onCleared()
    }
}
