/*
 * Starts watching when the first listener registers and stops when the last one leaves; in
 * between, it binds or unbinds the network callback as the app moves to the foreground or
 * background. Each ping result goes through setHasInternetAccess, the one place that stores
 * reachability and tells listeners.
 */
package im.vector.matrix.android.internal.network

import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver
import kotlinx.coroutines.runBlocking
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Follows the device's network while the app is in the foreground and asks the homeserver whether it answers at each
 * change; its listeners hear when the answer changes.
 */
@SessionScope
internal class DefaultNetworkConnectivityChecker @Inject constructor(private val homeServerPinger: HomeServerPinger,
                                                                     private val backgroundDetectionObserver: BackgroundDetectionObserver,
                                                                     private val networkCallbackStrategy: NetworkCallbackStrategy)
    : NetworkConnectivityChecker, BackgroundDetectionObserver.Listener {

    // Until a change says otherwise, the homeserver is taken as reachable
    private val hasInternetAccess = AtomicBoolean(true)
    /**
     * The LinkedHashSet tells listeners in the order they registered and ignores a listener that
     * is added twice.
     */
    private val listeners = Collections.synchronizedSet(LinkedHashSet<NetworkConnectivityChecker.Listener>())
    private val isWatching = AtomicBoolean(false)

    /**
     * With forcePing, the calling thread blocks until the ping finishes, and listeners may be told
     * on that thread.
     */
    override fun hasInternetAccess(forcePing: Boolean): Boolean {
        if (forcePing) {
            setHasInternetAccess(runBlocking { homeServerPinger.canReachHomeServer() })
        }
        return hasInternetAccess.get()
    }

    override fun register(listener: NetworkConnectivityChecker.Listener) {
        // Only the first listener starts work; binding is skipped in the background and left to
        // onMoveToForeground.
        if (listeners.isEmpty()) {
            if (!backgroundDetectionObserver.isInBackground) {
                bind()
            }
            backgroundDetectionObserver.register(this)
        }
        listeners.add(listener)
    }

    override fun unregister(listener: NetworkConnectivityChecker.Listener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            backgroundDetectionObserver.unregister(this)
            unbind()
        }
    }

    override fun onMoveToForeground() {
        bind()
    }

    override fun onMoveToBackground() {
        unbind()
    }

    private fun bind() {
        // compareAndSet lets only one caller bind, so calling bind twice, for example from
        // register and then from onMoveToForeground, registers one callback.
        if (isWatching.compareAndSet(false, true)) {
            networkCallbackStrategy.register {
                homeServerPinger.canReachHomeServer { setHasInternetAccess(it) }
            }
            // Also pings right away, so the stored value is refreshed without waiting for a
            // network change.
            homeServerPinger.canReachHomeServer { setHasInternetAccess(it) }
        }
    }

    private fun unbind() {
        if (isWatching.compareAndSet(true, false)) {
            networkCallbackStrategy.unregister()
        }
    }

    private fun setHasInternetAccess(value: Boolean) {
        // getAndSet returns the old value, so listeners hear only of changes: true to false
        // notifies them, but false to false does not.
        if (hasInternetAccess.getAndSet(value) != value) {
            // Iterates over a copy, so a listener may unregister itself during its callback.
            listeners.toList().forEach { it.onConnectivityChanged() }
        }
    }
}
