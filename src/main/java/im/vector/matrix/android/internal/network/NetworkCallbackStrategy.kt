package im.vector.matrix.android.internal.network

/**
 * Tells when the device's network changes, the way that the running Android version allows.
 */
internal interface NetworkCallbackStrategy {
    fun register(hasChanged: () -> Unit)
    fun unregister()
}
