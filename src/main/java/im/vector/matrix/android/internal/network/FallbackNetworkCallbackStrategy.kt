/*
 * Reports network changes through the connectivity broadcast. register() gives a callback to the
 * NetworkInfoReceiver and registers that receiver with the context, and unregister() clears the
 * callback and removes the receiver.
 */
package im.vector.matrix.android.internal.network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import javax.inject.Inject

/** Before Android 7: the connectivity broadcast. */
internal class FallbackNetworkCallbackStrategy @Inject constructor(private val context: Context,
                                                                   private val networkInfoReceiver: NetworkInfoReceiver) : NetworkCallbackStrategy {

    @Suppress("DEPRECATION")
    private val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun register(hasChanged: () -> Unit) {
        // The receiver's connected flag is dropped here, so the caller only learns that something
        // changed, not whether the device is now connected.
        networkInfoReceiver.isConnectedCallback = { hasChanged() }
        context.registerReceiver(networkInfoReceiver, filter)
    }

    override fun unregister() {
        networkInfoReceiver.isConnectedCallback = null
        context.unregisterReceiver(networkInfoReceiver)
    }
}
