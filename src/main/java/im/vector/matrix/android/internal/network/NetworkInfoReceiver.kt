/*
 * Turns each connectivity broadcast into a Boolean for isConnectedCallback. It reads the active
 * network from ConnectivityManager at the moment the broadcast arrives.
 */
package im.vector.matrix.android.internal.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import javax.inject.Inject

/** Receives the connectivity broadcast, and tells whether the device is connected now. */
internal class NetworkInfoReceiver @Inject constructor() : BroadcastReceiver() {

    var isConnectedCallback: ((Boolean) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        // When there is no active network, the value is null and counts as not connected. When the
        // callback is null, the broadcast does nothing.
        @Suppress("DEPRECATION")
        isConnectedCallback?.invoke(networkInfo?.isConnected == true)
    }
}
