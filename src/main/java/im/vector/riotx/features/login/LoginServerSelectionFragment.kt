/*
 * Lets the user pick the default homeserver or another one, storing the choice as the server type
 * first. The default choice starts its login-flow lookup at once. The other choice only posts
 * OnServerSelectionDone and leaves the url to a later screen.
 */
package im.vector.riotx.features.login

import android.os.Bundle
import android.view.View
import im.vector.riotx.R
import javax.inject.Inject

/**
 * Chooses the homeserver: the default public one, or another whose url the next screen asks.
 */
class LoginServerSelectionFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_server_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.loginServerChoiceMatrixOrg).setOnClickListener {
            // The type action is handled before the url action, which starts the lookup.
            loginViewModel.handle(LoginAction.UpdateServerType(ServerType.MatrixOrg))
            loginViewModel.handle(LoginAction.UpdateHomeServer(getString(R.string.matrix_org_server_url)))
        }
        view.findViewById<View>(R.id.loginServerChoiceOther).setOnClickListener {
            loginViewModel.handle(LoginAction.UpdateServerType(ServerType.Other))
            loginViewModel.handle(LoginAction.PostViewEvent(LoginViewEvents.OnServerSelectionDone))
        }
    }

    override fun resetViewModel() = Unit
}
