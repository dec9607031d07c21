package im.vector.riotx.features.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/**
 * Shows a web page of the signed-in user's services (such as the terms of a service) inside the app; its links open
 * in place.
 */
class VectorWebViewActivity : VectorBaseActivity() {

    @Inject lateinit var session: Session

    override fun getLayoutRes() = R.layout.activity_vector_web_view

    override fun injectWith(injector: ScreenComponent) {
        // The screen graph has no injector method for it: the session is the active one, as its injector would give
        session = activeSessionHolder.getActiveSession()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUiAndData() {
        val url = intent.getStringExtra(EXTRA_URL) ?: return finish()
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        findViewById<WebView>(R.id.simple_webview).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.simple_webview)
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun getIntent(context: Context, url: String, title: String? = null): Intent {
            return Intent(context, VectorWebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
        }
    }
}
