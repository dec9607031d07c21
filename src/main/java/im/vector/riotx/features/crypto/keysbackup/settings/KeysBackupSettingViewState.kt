package im.vector.riotx.features.crypto.keysbackup.settings

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupState
import im.vector.matrix.android.internal.crypto.keysbackup.model.KeysBackupVersionTrust
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult

/**
 * The key backup on the server ([keysBackupVersion], null when there is none), whether this device trusts it, and how
 * far this device's keys are backed up.
 */
data class KeysBackupSettingViewState(
        val keysBackupVersion: Async<KeysVersionResult?> = Uninitialized,
        val keysBackupState: KeysBackupState? = null,
        val keysBackupVersionTrust: Async<KeysBackupVersionTrust> = Uninitialized,
        val deleteBackupRequest: Async<Unit> = Uninitialized
) : MvRxState
