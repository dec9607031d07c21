package im.vector.riotx.features.crypto.keysbackup.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import javax.inject.Inject

/**
 * The setup of a key backup, shared by its steps: the optional [passphrase], then the backup's key made from it (or at
 * random), shown to the user as [recoveryKey], then the backup version created on the server, to which this device's
 * keys are all sent.
 */
class KeysBackupSetupSharedViewModel @Inject constructor() : ViewModel() {

    lateinit var session: Session

    val passphrase = MutableLiveData<String?>()

    val recoveryKey = MutableLiveData<String?>()

    var megolmBackupCreationInfo: MegolmBackupCreationInfo? = null

    val isCreatingBackupVersion = MutableLiveData(false)

    val creatingBackupError = MutableLiveData<Throwable?>()

    /** The version once created and this device's keys sent to it. */
    val keysVersion = MutableLiveData<KeysVersion?>()

    fun initSession(session: Session) {
        this.session = session
    }

    fun prepareRecoveryKey() {
        val keysBackupService = session.cryptoService().keysBackupService()
        isCreatingBackupVersion.postValue(true)
        creatingBackupError.postValue(null)
        keysBackupService.prepareKeysBackupVersion(passphrase.value, object : MatrixCallback<MegolmBackupCreationInfo> {
            override fun onSuccess(data: MegolmBackupCreationInfo) {
                megolmBackupCreationInfo = data
                recoveryKey.postValue(data.recoveryKey)
                createKeysBackup()
            }

            override fun onFailure(failure: Throwable) = fail(failure)
        })
    }

    private fun createKeysBackup() {
        val keysBackupService = session.cryptoService().keysBackupService()
        val creationInfo = megolmBackupCreationInfo ?: return
        keysBackupService.createKeysBackupVersion(creationInfo, object : MatrixCallback<KeysVersion> {
            override fun onSuccess(data: KeysVersion) {
                val version = data
                keysBackupService.backupAllGroupSessions(object : MatrixCallback<Unit> {
                    override fun onSuccess(data: Unit) {
                        isCreatingBackupVersion.postValue(false)
                        keysVersion.postValue(version)
                    }

                    override fun onFailure(failure: Throwable) = fail(failure)
                })
            }

            override fun onFailure(failure: Throwable) = fail(failure)
        })
    }

    private fun fail(failure: Throwable) {
        isCreatingBackupVersion.postValue(false)
        creatingBackupError.postValue(failure)
    }
}
