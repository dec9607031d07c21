/*
 * Opens a web view on the homeserver and turns what it loads into login actions. onViewCreated
 * picks the page from the view model's state, and every finished page gets the bridge script.
 * handleUrl intercepts the two kinds of url that carry a result, so the web view never navigates
 * to them.
 */
package im.vector.riotx.features.login

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.riotx.R
import im.vector.riotx.core.utils.AssetReader
import javax.inject.Inject

/**
 * Signs in through the homeserver's web pages: its single sign-on, which comes back to [SSO_REDIRECT_URL] with a
 * login token, or else its fallback page, whose credentials a script (an asset) hands back as a `js:` url.
 */
class LoginWebFragment @Inject constructor(
        private val assetReader: AssetReader
) : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = withState(loginViewModel) { it }
        // Without a homeserver there is no page to open, so the web view stays empty. The trailing
        // slash is dropped so the paths below don't get a double one.
        val homeServerUrl = state.homeServerUrl?.trimEnd('/') ?: return
        val url = if (state.loginMode == LoginMode.Sso) {
            "$homeServerUrl/_matrix/client/r0/login/sso/redirect?redirectUrl=${Uri.encode(SSO_REDIRECT_URL)}"
        } else {
            "$homeServerUrl/_matrix/static/client/${if (state.signMode == SignMode.SignUp) "register" else "login"}/"
        }
        view.findViewById<WebView>(R.id.loginWebWebView).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Runs after every page, not only the fallback one; when the asset can't be
                    // read, nothing is injected.
                    assetReader.readAssetFile("loginFallbackBridge.js")?.let { view.loadUrl("javascript:$it") }
                }

                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return handleUrl(url)
                }
            }
            loadUrl(url)
        }
    }

    private fun handleUrl(url: String): Boolean {
        return when {
            url.startsWith(SSO_REDIRECT_URL) -> {
                // The redirect is consumed even without a loginToken, and then nothing is sent.
                Uri.parse(url).getQueryParameter("loginToken")?.let { loginViewModel.handle(LoginAction.LoginWithToken(it)) }
                true
            }
            url.startsWith("js:")            -> {
                val json = Uri.decode(url.removePrefix("js:"))
                // A payload that Moshi can't parse, or that parses to null, is dropped, yet the
                // url is still consumed.
                runCatching { MoshiProvider.providesMoshi().adapter(Credentials::class.java).fromJson(json) }.getOrNull()
                        ?.let { loginViewModel.handle(LoginAction.WebLoginSuccess(it)) }
                true
            }
            else                             -> false
        }
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetLogin)
    }

    companion object {
        const val SSO_REDIRECT_URL = "riotx://connect"
    }
}
