/*
 * Declares the state, actions and one-off events of account deactivation. The state holds whether
 * the password field shows its text and the progress of the request. DeactivateAccount carries the
 * password and whether all data is to be erased. The events report an empty or wrong password,
 * another failure, or the end.
 */
package im.vector.riotx.features.settings.account.deactivation

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

data class DeactivateAccountViewState(
        val passwordShown: Boolean = false,
        val request: Async<Unit> = Uninitialized
) : MvRxState

sealed class DeactivateAccountAction : VectorViewModelAction {
    object TogglePassword : DeactivateAccountAction()
    data class DeactivateAccount(val password: String, val eraseAllData: Boolean) : DeactivateAccountAction()
}

sealed class DeactivateAccountViewEvents : VectorViewEvents {
    object EmptyPassword : DeactivateAccountViewEvents()
    object InvalidPassword : DeactivateAccountViewEvents()
    data class OtherFailure(val throwable: Throwable) : DeactivateAccountViewEvents()
    /** The account is deactivated and this session ended. */
    object Done : DeactivateAccountViewEvents()
}
