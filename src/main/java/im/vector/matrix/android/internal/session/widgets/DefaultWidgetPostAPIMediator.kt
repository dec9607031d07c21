/*
 * Connects a widget's web page to the app. The page posts requests as JSON strings through a
 * JavaScript interface; they are parsed into a JsonDict and handed to the current Handler. Answers
 * go back by evaluating a script call in the WebView, carrying the original request. setWebView
 * has to come before injectAPI and before any answer can arrive; after clearWebView, answers are
 * dropped. When the handler throws or declines a request, the page gets an error answer.
 */
package im.vector.matrix.android.internal.session.widgets

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.widgets.WidgetPostAPIMediator
import im.vector.matrix.android.api.util.JsonDict
import android.util.Log
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Routes the requests that a widget's page posts (through the script of [WidgetPostMessageAPIProvider]) to the
 * handler, and posts the answers back to the page.
 */
internal class DefaultWidgetPostAPIMediator @Inject constructor(private val moshi: Moshi,
                                                                private val widgetPostMessageAPIProvider: WidgetPostMessageAPIProvider)
    : WidgetPostAPIMediator {

    /**
     * One adapter for JsonDict, used both to parse requests and to write answers and echoed
     * requests.
     */
    private val jsonAdapter = moshi.adapter<JsonDict>(JSON_DICT_TYPE)

    /**
     * While null, every parsed request is answered with the "Unknown request" error.
     */
    private var handler: WidgetPostAPIMediator.Handler? = null
    /**
     * Null before setWebView and after clearWebView. Any answer sent in that state is silently
     * dropped.
     */
    private var webView: WebView? = null

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun setWebView(webView: WebView) {
        this.webView = webView
        // The page script and the bridge both need JavaScript switched on.
        webView.settings.javaScriptEnabled = true
        // The page reaches this object under JS_INTERFACE_NAME. Only methods annotated
        // @JavascriptInterface, here onWidgetEvent, are visible to it.
        webView.addJavascriptInterface(this, JS_INTERFACE_NAME)
    }

    override fun clearWebView() {
        webView?.removeJavascriptInterface(JS_INTERFACE_NAME)
        webView = null
    }

    override fun setHandler(handler: WidgetPostAPIMediator.Handler?) {
        this.handler = handler
    }

    override fun injectAPI() {
        // Nothing is injected when the provider gives no script.
        val script = widgetPostMessageAPIProvider.get() ?: return
        webView?.evaluateJavascript(script, null)
    }

    /** Called by the page's script with each request, as JSON. */
    @JavascriptInterface
    fun onWidgetEvent(jsonEventData: String) {
        // A string that isn't JSON, or is JSON null, is logged and dropped without an answer,
        // because there is no request to echo back.
        val eventData = try {
            jsonAdapter.fromJson(jsonEventData)
        } catch (failure: Exception) {
            Log.e(LOG_TAG, "Widget request that isn't JSON", failure)
            null
        } ?: return
        // A handler that throws has already been answered with an error in the catch. Returning
        // true there stops a second error below.
        val handled = try {
            // A missing handler counts as not handled.
            handler?.handleWidgetRequest(this, eventData) ?: false
        } catch (failure: Exception) {
            Log.e(LOG_TAG, "Widget request failed", failure)
            sendError("Failed to handle the request", eventData)
            true
        }
        // Covers a handler that returns false, for instance for an action it doesn't know.
        if (!handled) {
            sendError("Unknown request", eventData)
        }
    }

    override fun sendBoolResponse(response: Boolean, eventData: JsonDict) {
        // Booleans and integers go to the page as bare JSON literals, such as true or 42.
        sendResponse(response.toString(), eventData)
    }

    override fun sendIntegerResponse(response: Int, eventData: JsonDict) {
        sendResponse(response.toString(), eventData)
    }

    override fun <T> sendObjectResponse(type: Type, response: T?, eventData: JsonDict) {
        // A null response goes to the page as JSON null. Anything else is serialised by a Moshi
        // adapter for the given type.
        sendResponse(response?.let { moshi.adapter<T>(type).toJson(it) } ?: "null", eventData)
    }

    override fun sendSuccess(eventData: JsonDict) {
        // The answer is {"success":true}.
        sendResponse(jsonAdapter.toJson(mapOf("success" to true)), eventData)
    }

    override fun sendError(message: String, eventData: JsonDict) {
        // The answer is {"error":{"message":"..."}}.
        sendResponse(jsonAdapter.toJson(mapOf("error" to mapOf("message" to message))), eventData)
    }

    /** The page's script matches the answer to its request by the request's id. */
    private fun sendResponse(jsonResponse: String, eventData: JsonDict) {
        // The request is serialised on the calling thread and inserted as a JavaScript object
        // literal next to the answer.
        val request = jsonAdapter.toJson(eventData)
        // onWidgetEvent runs on the WebView's bridge thread, not the UI thread, so the script call
        // is posted to the WebView. webView is read again inside the posted block, so a WebView
        // cleared in the meantime gets nothing.
        webView?.post {
            webView?.evaluateJavascript("sendResponseFromRiotAndroid($request, $jsonResponse);", null)
        }
    }

    companion object {
        const val JS_INTERFACE_NAME = "WidgetPostMessageApi"
        private const val LOG_TAG = "WidgetPostAPIMediator"
        /**
         * The reflection type Moshi needs to read and write Map<String, Any>.
         */
        private val JSON_DICT_TYPE = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    }
}
