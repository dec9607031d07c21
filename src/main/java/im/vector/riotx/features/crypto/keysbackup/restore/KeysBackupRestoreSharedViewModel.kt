package im.vector.riotx.features.crypto.keysbackup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The restore of the key backup, shared by its steps: the backup's latest version on the server, the restore's
 * progress, and the keys that it imported.
 */
class KeysBackupRestoreSharedViewModel @Inject constructor(
        private val stringProvider: StringProvider
) : ViewModel() {

    lateinit var session: Session

    val keyVersionResult = MutableLiveData<KeysVersionResult?>()

    val keyVersionResultError = MutableLiveData<String?>()

    val isRestoring = MutableLiveData(false)

    val importKeyResult = MutableLiveData<ImportRoomKeysResult?>()

    fun initSession(session: Session) {
        this.session = session
    }

    fun getLatestVersion() {
        keyVersionResultError.postValue(null)
        session.cryptoService().keysBackupService().getCurrentVersion(object : MatrixCallback<KeysVersionResult?> {
            override fun onSuccess(data: KeysVersionResult?) {
                if (data?.version == null) {
                    keyVersionResultError.postValue(stringProvider.getString(R.string.keys_backup_get_version_error, ""))
                } else {
                    keyVersionResult.postValue(data)
                }
            }

            override fun onFailure(failure: Throwable) {
                keyVersionResultError.postValue(stringProvider.getString(R.string.keys_backup_get_version_error, failure.localizedMessage))
            }
        })
    }

    /**
     * Runs [restore] on the latest version, and keeps what it imported; [onFailure] gets a failure.
     */
    fun restore(restore: (KeysVersionResult, MatrixCallback<ImportRoomKeysResult>) -> Unit, onFailure: (Throwable) -> Unit) {
        val version = keyVersionResult.value ?: return
        isRestoring.postValue(true)
        restore(version, object : MatrixCallback<ImportRoomKeysResult> {
            override fun onSuccess(data: ImportRoomKeysResult) {
                isRestoring.postValue(false)
                importKeyResult.postValue(data)
                // The keys of this device now go to this backup too, if it trusts it
                session.cryptoService().keysBackupService().checkAndStartKeysBackup()
            }

            override fun onFailure(failure: Throwable) {
                isRestoring.postValue(false)
                onFailure(failure)
            }
        })
    }
}
