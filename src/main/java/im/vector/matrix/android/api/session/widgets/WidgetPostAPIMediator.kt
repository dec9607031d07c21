package im.vector.matrix.android.api.session.widgets

import android.webkit.WebView
import im.vector.matrix.android.api.util.JsonDict
import java.lang.reflect.Type

/**
 * The bridge between a widget's web page and the app: the page posts requests, the [Handler] answers them.
 */
interface WidgetPostAPIMediator {

    /** Starts listening to the page of [webView], and lets the answers go to it. */
    fun setWebView(webView: WebView)

    fun clearWebView()

    /** The script to inject in the widget's page once loaded, that forwards its requests here. */
    fun injectAPI()

    fun setHandler(handler: Handler?)

    fun sendBoolResponse(response: Boolean, eventData: JsonDict)

    fun sendIntegerResponse(response: Int, eventData: JsonDict)

    fun <T> sendObjectResponse(type: Type, response: T?, eventData: JsonDict)

    fun sendSuccess(eventData: JsonDict)

    fun sendError(message: String, eventData: JsonDict)

    interface Handler {
        /** Answers a request of the widget; false if the request isn't known. */
        fun handleWidgetRequest(mediator: WidgetPostAPIMediator, eventData: JsonDict): Boolean
    }
}
