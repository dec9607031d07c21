package im.vector.matrix.android.internal.session.sync

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

/**
 * Runs the session's syncs one at a time, so that two responses are never handled at once.
 */
internal class SyncTaskSequencer @Inject constructor() {

    private val mutex = Mutex()

    suspend fun <T> post(block: suspend () -> T): T {
        return mutex.withLock { block() }
    }
}
