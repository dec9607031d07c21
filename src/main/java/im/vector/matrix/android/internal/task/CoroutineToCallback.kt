package im.vector.matrix.android.internal.task

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the IO dispatcher and hands its result or its failure to [callback] on the main thread, as tasks do.
 */
internal fun <T> CoroutineScope.launchToCallback(coroutineDispatchers: MatrixCoroutineDispatchers,
                                                 callback: MatrixCallback<T>,
                                                 block: suspend CoroutineScope.() -> T): Cancelable {
    val job = launch(coroutineDispatchers.main) {
        runCatching { withContext(coroutineDispatchers.io, block) }
                .fold({ callback.onSuccess(it) }, { callback.onFailure(it) })
    }
    return CancelableCoroutine(job)
}
