package im.vector.riotx.core.rx

import android.util.Log
import im.vector.riotx.features.settings.VectorPreferences
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

class RxConfig @Inject constructor(private val vectorPreferences: VectorPreferences) {

    /**
     * Makes sure an error that no subscriber takes doesn't kill the app, unless the user asked to fail fast.
     */
    fun setupRxPlugin() {
        RxJavaPlugins.setErrorHandler { throwable ->
            Log.e("RxConfig", "RxError", throwable)
            if (vectorPreferences.failFast()) {
                throw RuntimeException("Error caught by RxJavaPlugins", throwable)
            }
        }
    }
}
