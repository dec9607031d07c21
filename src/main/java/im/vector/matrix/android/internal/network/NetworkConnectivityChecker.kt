package im.vector.matrix.android.internal.network

/**
 * Tells whether the homeserver can be reached, and when the network comes back.
 */
internal interface NetworkConnectivityChecker {
    /**
     * Returns true when internet is available
     */
    fun hasInternetAccess(forcePing: Boolean): Boolean

    fun register(listener: Listener)
    fun unregister(listener: Listener)

    interface Listener {
        fun onConnectivityChanged() {
        }
    }
}
