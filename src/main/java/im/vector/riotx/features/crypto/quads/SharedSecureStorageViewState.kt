package im.vector.riotx.features.crypto.quads

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

/**
 * Unlocking secure storage: with the passphrase when the storage key comes from one, else (or when the user asks)
 * with the recovery key; [checkingSSSSAction] fails with what to tell the user.
 */
data class SharedSecureStorageViewState(
        val hasPassphrase: Boolean = false,
        val step: Step = Step.EnterPassphrase,
        val checkingSSSSAction: Async<Unit> = Uninitialized
) : MvRxState {

    enum class Step {
        EnterPassphrase,
        EnterKey
    }
}
