/*
 * Shows the registration captcha in a web view and turns the page's answer into a CaptchaDone
 * action. The asset page gets the site key from the fragment argument and loads with the
 * homeserver url as its base url. Any navigation to a js: url is caught and decoded instead of
 * being loaded. Leaving the screen sends ResetLogin.
 */
package im.vector.riotx.features.login

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.airbnb.mvrx.args
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.utils.AssetReader
import javax.inject.Inject

data class LoginCaptchaFragmentArgument(val siteKey: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(siteKey)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginCaptchaFragmentArgument> {
        /**
         * A null string read from the parcel becomes an empty key instead of failing.
         */
        override fun createFromParcel(source: Parcel) = LoginCaptchaFragmentArgument(source.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<LoginCaptchaFragmentArgument>(size)
    }
}

/**
 * Registration's captcha stage: the captcha page (an asset, with the homeserver's site key) in a web view; its answer
 * comes back as a `js:` url.
 */
class LoginCaptchaFragment @Inject constructor(
        private val assetReader: AssetReader
) : AbstractLoginFragment() {

    private val params: LoginCaptchaFragmentArgument by args()

    override fun getLayoutResId() = R.layout.fragment_login_captcha

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every %s in the asset becomes the site key. If the asset can't be read, the method
        // returns here, so the web view gets no settings, no client and no page.
        val page = assetReader.readAssetFile("reCaptchaPage.html")?.replace("%s", params.siteKey) ?: return
        val homeServerUrl = withState(loginViewModel) { it.homeServerUrl }
        view.findViewById<WebView>(R.id.loginCaptchaWebView).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Only js: urls carry the answer. Returning false lets the web view load any
                    // other url itself. Example: js:abc%20d is handed on as the response "abc d".
                    if (!url.startsWith("js:")) return false
                    val response = Uri.decode(url.removePrefix("js:"))
                    loginViewModel.handle(LoginAction.CaptchaDone(response))
                    return true
                }
            }
            loadDataWithBaseURL(homeServerUrl, page, "text/html", "utf-8", null)
        }
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetLogin)
    }
}
