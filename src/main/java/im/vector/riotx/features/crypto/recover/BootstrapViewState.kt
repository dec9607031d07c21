package im.vector.riotx.features.crypto.recover

import com.airbnb.mvrx.MvRxState
import im.vector.matrix.android.api.session.securestorage.SsssKeyCreationInfo

/**
 * The steps of the set up of cross-signing and secure storage.
 */
sealed class BootstrapStep {
    /** An existing key backup: its recovery key or passphrase is asked, to move it into secure storage. */
    object GetBackupSecretForMigration : BootstrapStep()
    object SetupPassphrase : BootstrapStep()
    object ConfirmPassphrase : BootstrapStep()
    /** The server asks for the account's password to publish the cross-signing keys. */
    data class AccountPassword(val failure: String? = null) : BootstrapStep()
    object Initializing : BootstrapStep()
    data class SaveRecoveryKey(val isSaved: Boolean) : BootstrapStep()
    object DoneSuccess : BootstrapStep()
}

data class BootstrapViewState(
        val step: BootstrapStep = BootstrapStep.SetupPassphrase,
        val passphrase: String? = null,
        /** The existing key backup's recovery key or passphrase, to move into secure storage. */
        val migrationRecoveryKey: String? = null,
        val migrationPassphrase: String? = null,
        val recoveryKeyCreationInfo: SsssKeyCreationInfo? = null,
        val waitingText: String? = null,
        val error: String? = null
) : MvRxState
