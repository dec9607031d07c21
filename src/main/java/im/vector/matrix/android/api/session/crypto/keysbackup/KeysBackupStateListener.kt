package im.vector.matrix.android.api.session.crypto.keysbackup

interface KeysBackupStateListener {

    /** Called on the main thread when the state of the key backup changed. */
    fun onStateChange(newState: KeysBackupState)
}
