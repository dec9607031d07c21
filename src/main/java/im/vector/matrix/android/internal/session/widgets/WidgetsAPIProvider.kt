/*
 * Keeps one WidgetsAPI per integration manager URL for the session, each built on the
 * unauthenticated OkHttp client. GetScalarTokenTask uses it to reach whichever manager it is
 * given.
 */
package im.vector.matrix.android.internal.session.widgets

import dagger.Lazy
import im.vector.matrix.android.internal.di.Unauthenticated
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionScope
import okhttp3.OkHttpClient
import javax.inject.Inject

/** The scalar API of each integration manager, by its rest url. */
@SessionScope
internal class WidgetsAPIProvider @Inject constructor(@Unauthenticated private val okHttpClient: Lazy<OkHttpClient>,
                                                      private val retrofitFactory: RetrofitFactory) {

    /**
     * Gets one entry per distinct serverUrl and is never cleared while the session lives.
     */
    private val widgetsAPIs = HashMap<String, WidgetsAPI>()

    /**
     * synchronized makes the lookup and the creation one step, so threads asking for the same URL
     * share one instance. Keys are exact strings, so a URL with and without a trailing slash makes
     * two entries.
     */
    fun get(serverUrl: String): WidgetsAPI = synchronized(widgetsAPIs) {
        widgetsAPIs.getOrPut(serverUrl) { retrofitFactory.create(okHttpClient, serverUrl).create(WidgetsAPI::class.java) }
    }
}
