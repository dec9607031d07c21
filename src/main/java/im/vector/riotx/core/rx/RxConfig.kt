package im.vector.riotx.core.rx

import im.vector.riotx.features.settings.VectorPreferences
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import javax.inject.Inject

class RxConfig @Inject constructor(private val vectorPreferences: VectorPreferences) {

    /**
     * Makes sure an error that no subscriber takes doesn't kill the app, unless the user asked to fail fast.
     */
    fun setupRxPlugin() {
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.tag("RxConfig").e(throwable, "RxError")
            if (vectorPreferences.failFast()) {
                throw RuntimeException("Error caught by RxJavaPlugins", throwable)
            }
        }
    }
}
