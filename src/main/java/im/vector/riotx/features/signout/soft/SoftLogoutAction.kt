/*
 * The soft logout screen's actions: retrying the login flow, editing or revealing the password,
 * signing in again with it, and clearing the data.
 */
package im.vector.riotx.features.signout.soft

import im.vector.riotx.core.platform.VectorViewModelAction

sealed class SoftLogoutAction : VectorViewModelAction {
    object RetryLoginFlow : SoftLogoutAction()
    data class PasswordChanged(val password: String) : SoftLogoutAction()
    object TogglePassword : SoftLogoutAction()
    data class SignInAgain(val password: String) : SoftLogoutAction()
    object ClearData : SoftLogoutAction()
}
