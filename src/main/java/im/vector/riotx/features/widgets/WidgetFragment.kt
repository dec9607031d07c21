/*
 * Shows the formatted widget url in a JavaScript-enabled WebView. For room widgets, it also
 * attaches the session's post-message mediator to that WebView together with the view model's
 * handler. invalidate reloads only when the formatted url changes, and shows an error text when
 * formatting failed. The mediator and the loaded url live only as long as the view does.
 */
package im.vector.riotx.features.widgets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.widgets.WidgetPostAPIMediator
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/** The widget's page in a web view, once its url is formatted; its requests go to the view model's handler. */
class WidgetFragment @Inject constructor() : VectorBaseFragment() {

    private val viewModel: WidgetViewModel by activityViewModel(WidgetViewModel::class)

    private var mediator: WidgetPostAPIMediator? = null
    private var loadedUrl: String? = null

    override fun getLayoutResId() = R.layout.fragment_room_widget

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.widgetWebView)
        webView.settings.javaScriptEnabled = true
        // Calls injectAPI after every finished page load, reloads included, whenever a mediator is
        // attached.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mediator?.injectAPI()
            }
        }
        val postAPIHandler = viewModel.postAPIHandler
        // Null for the integration manager, which has no widget id; then no mediator is set up and
        // its page's requests get no handler here.
        if (postAPIHandler != null) {
            mediator = vectorBaseActivity.injector().activeSessionHolder().getActiveSession().widgetService().getWidgetPostAPIMediator().also {
                it.setWebView(webView)
                it.setHandler(postAPIHandler)
            }
        }
    }

    /**
     * Handler and WebView are detached before the view goes. loadedUrl is reset so that a
     * recreated view loads the url again into its new WebView.
     */
    override fun onDestroyView() {
        mediator?.setHandler(null)
        mediator?.clearWebView()
        mediator = null
        loadedUrl = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        val errorView = view.findViewById<TextView>(R.id.widgetErrorText)
        when (val url = state.formattedURL) {
            is Success -> {
                errorView.visibility = View.GONE
                // invalidate runs on each state change; without this check, a change such as the
                // status would reload the page.
                if (loadedUrl != url()) {
                    loadedUrl = url()
                    view.findViewById<WebView>(R.id.widgetWebView).loadUrl(url())
                }
            }
            is Fail    -> {
                errorView.visibility = View.VISIBLE
                // errorFormatter comes from the base fragment and turns the formatting failure
                // into readable text.
                errorView.text = errorFormatter.toHumanReadable(url.error)
            }
            else       -> errorView.visibility = View.GONE
        }
    }
}
