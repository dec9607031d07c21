/*
 * Takes the homeserver url the user types and sends it as UpdateHomeServer, which fetches that
 * server's login flow. A link opens further information through an ACTION_VIEW intent. Errors come
 * from the flow request, and leaving the screen resets the server through ResetHomeServerUrl.
 */
package im.vector.riotx.features.login

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import butterknife.OnClick
import im.vector.riotx.R
import javax.inject.Inject

/**
 * Asks the url of the homeserver, and checks how it signs its users in.
 */
class LoginServerUrlFormFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_server_url_form

    @OnClick(R.id.login_server_url_form_learn_more)
    fun learnMore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.login_server_url_form_learn_more_url))))
    }

    @OnClick(R.id.login_server_url_form_submit)
    fun submit() {
        val url = requireView().findViewById<EditText>(R.id.loginServerUrlFormHomeServerUrl).text.toString().trim()
        // A blank field shows the invalid-server message and starts no request.
        if (url.isEmpty()) {
            requireView().findViewById<TextView>(R.id.loginServerUrlFormError).text = getString(R.string.login_error_invalid_home_server)
            return
        }
        loginViewModel.handle(LoginAction.UpdateHomeServer(if ("://" in url) url else "https://$url"))
    }

    override fun updateWithState(state: LoginViewState) {
        view?.findViewById<TextView>(R.id.loginServerUrlFormError)?.text = errorOf(state.asyncHomeServerLoginFlowRequest)
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetHomeServerUrl)
    }
}
