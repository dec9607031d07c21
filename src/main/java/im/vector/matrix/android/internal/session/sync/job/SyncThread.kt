package im.vector.matrix.android.internal.session.sync.job

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.session.sync.SyncState
import im.vector.matrix.android.internal.network.NetworkConnectivityChecker
import im.vector.matrix.android.internal.session.sync.SyncTask
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

private const val RETRY_WAIT_TIME_MS = 10_000L
private const val DEFAULT_LONG_POOL_TIMEOUT = 30_000L

/**
 * The session's long-polling sync while the app is in the foreground: one /sync after the other, pausing when the
 * app goes to the background or the network is gone, and stopping for good on a refused access token.
 */
internal class SyncThread @Inject constructor(private val syncTask: SyncTask,
                                              private val networkConnectivityChecker: NetworkConnectivityChecker,
                                              private val backgroundDetectionObserver: BackgroundDetectionObserver)
    : Thread(), NetworkConnectivityChecker.Listener, BackgroundDetectionObserver.Listener {

    private var state: SyncState = SyncState.Idle
    private var liveState = MutableLiveData<SyncState>()
    private val lock = Object()
    private var isStarted = false
    private val isPolling = AtomicBoolean(false)
    private var syncJob: Job? = null

    init {
        updateStateTo(SyncState.Idle)
    }

    fun setInitialForeground(initialForeground: Boolean) {
        val newState = if (initialForeground) SyncState.Idle else SyncState.Paused
        updateStateTo(newState)
    }

    fun restart() = synchronized(lock) {
        if (!isStarted) {
            isStarted = true
            updateStateTo(SyncState.Running(afterPause = true))
            lock.notify()
        }
    }

    fun pause() = synchronized(lock) {
        if (isStarted) {
            isStarted = false
            updateStateTo(SyncState.Paused)
        }
    }

    fun kill() = synchronized(lock) {
        updateStateTo(SyncState.Killing)
        // a long poll in flight would hold the session's next sync back (they take turns) until it ends
        syncJob?.cancel()
        lock.notify()
    }

    fun currentState() = state

    fun liveState(): LiveData<SyncState> {
        return liveState
    }

    override fun onConnectivityChanged() {
        synchronized(lock) {
            lock.notify()
        }
    }

    override fun run() {
        networkConnectivityChecker.register(this)
        backgroundDetectionObserver.register(this)
        var tokenRefused = false
        while (state != SyncState.Killing) {
            if (!isStarted) {
                updateStateTo(SyncState.Paused)
                // restart() or kill() may have come since the check: then don't wait for them
                synchronized(lock) { if (!isStarted && state != SyncState.Killing) lock.wait() }
            } else if (!networkConnectivityChecker.hasInternetAccess(forcePing = false)) {
                updateStateTo(SyncState.NoNetwork)
                synchronized(lock) { lock.wait(RETRY_WAIT_TIME_MS) }
            } else {
                if (state !is SyncState.Running) {
                    updateStateTo(SyncState.Running(afterPause = true))
                }
                // An initial sync is only done once, then we may wait for news
                val timeout = if (state is SyncState.Running && (state as SyncState.Running).afterPause) 0L else DEFAULT_LONG_POOL_TIMEOUT
                isPolling.set(true)
                val failure = runCatching {
                    runBlocking(Job().also { syncJob = it }) { syncTask.execute(SyncTask.Params(timeout)) }
                }.exceptionOrNull()
                isPolling.set(false)
                when {
                    failure == null                                            -> if (state is SyncState.Running) {
                        updateStateTo(SyncState.Running(afterPause = false))
                    }
                    failure is Failure.ServerError && failure.error.code == MatrixError.M_UNKNOWN_TOKEN -> {
                        // The token is gone: no use trying again
                        updateStateTo(SyncState.InvalidToken)
                        tokenRefused = true
                        state = SyncState.Killing
                    }
                    failure is Failure.NetworkConnection && failure.cause is SocketTimeoutException -> {
                        // A long poll that timed out: go on at once
                    }
                    else                                                       -> synchronized(lock) { lock.wait(RETRY_WAIT_TIME_MS) }
                }
            }
        }
        // Observers keep the refused-token state: it is not followed by a posted Killed
        if (tokenRefused) state = SyncState.Killed else updateStateTo(SyncState.Killed)
        backgroundDetectionObserver.unregister(this)
        networkConnectivityChecker.unregister(this)
    }

    private fun updateStateTo(newState: SyncState) {
        if (state != SyncState.Killing || newState == SyncState.Killed) {
            state = newState
        }
        liveState.postValue(newState)
    }

    override fun onMoveToForeground() {
        restart()
    }

    override fun onMoveToBackground() {
        pause()
    }
}
