/*
 * Lists the actions that the bootstrap screens send to the shared view model, and Dismiss, the
 * only event it sends back.
 */
package im.vector.riotx.features.crypto.recover

import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class BootstrapActions : VectorViewModelAction {
    /**
     * The passphrase entered first; DoInitialize then carries the repeated entry for confirmation.
     */
    data class GoToConfirmPassphrase(val passphrase: String) : BootstrapActions()
    data class DoInitialize(val passphraseRepeat: String) : BootstrapActions()
    /** Secure storage with a generated recovery key only, without a passphrase. */
    object DoInitializeGeneratedKey : BootstrapActions()
    data class ReAuth(val password: String) : BootstrapActions()
    /**
     * Give the existing key backup's recovery key or passphrase so its key can be moved into
     * secure storage.
     */
    data class DoMigrateWithRecoveryKey(val recoveryKey: String) : BootstrapActions()
    data class DoMigrateWithPassphrase(val passphrase: String) : BootstrapActions()
    object GoBack : BootstrapActions()
    object RecoveryKeySaved : BootstrapActions()
    object Completed : BootstrapActions()
}

sealed class BootstrapViewEvents : VectorViewEvents {
    object Dismiss : BootstrapViewEvents()
}
