/*
 * Reports network changes through ConnectivityManager's default-network callback. register()
 * stores the caller's lambda and registers one fixed NetworkCallback object, whose onAvailable and
 * onLost both call that lambda. unregister() removes the object again.
 */
package im.vector.matrix.android.internal.network

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import javax.inject.Inject

/** From Android 7: the default network's callback. */
@TargetApi(Build.VERSION_CODES.N)
internal class PreferredNetworkCallbackStrategy @Inject constructor(context: Context) : NetworkCallbackStrategy {

    /**
     * Set by register() and cleared by unregister(). unregister() treats null as not registered,
     * so a second unregister(), or one made before register(), does nothing.
     */
    private var hasChangedCallback: (() -> Unit)? = null
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        // Which network was lost or gained is not passed on; the caller only hears that the
        // default network changed.
        override fun onLost(network: Network) {
            hasChangedCallback?.invoke()
        }

        override fun onAvailable(network: Network) {
            hasChangedCallback?.invoke()
        }
    }

    override fun register(hasChanged: () -> Unit) {
        hasChangedCallback = hasChanged
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun unregister() {
        // It can crash if unregister is called when the callback is not registered
        if (hasChangedCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            hasChangedCallback = null
        }
    }
}
