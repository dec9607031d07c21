/*
 * Runs a ConfigurableTask in two hops. A coroutine is launched on the dispatcher for the task's
 * callbackThread, and the work itself switches to the dispatcher for its executionThread. The
 * outcome, a value or any thrown failure, then comes back to the first dispatcher, where the
 * callback gets it. The returned Cancelable cancels that one coroutine.
 */
package im.vector.matrix.android.internal.task

import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs the library's tasks in coroutines and hands their results to their callbacks.
 */
internal class TaskExecutor @Inject constructor(private val coroutineDispatchers: MatrixCoroutineDispatchers) {

    /**
     * A SupervisorJob keeps one failed task coroutine from cancelling the other coroutines in this
     * scope.
     */
    val executorScope = CoroutineScope(SupervisorJob())

    fun <PARAMS, RESULT> execute(task: ConfigurableTask<PARAMS, RESULT>): Cancelable {
        val job = executorScope.launch(task.callbackThread.toDispatcher()) {
            val resultOrFailure = runCatching {
                withContext(task.executionThread.toDispatcher()) {
                    task.execute(task.params)
                }
            }
            resultOrFailure.fold(
                    { task.callback.onSuccess(it) },
                    { task.callback.onFailure(it) }
            )
        }
        return CancelableCoroutine(job)
    }

    private fun TaskThread.toDispatcher() = when (this) {
        TaskThread.MAIN        -> coroutineDispatchers.main
        TaskThread.COMPUTATION -> coroutineDispatchers.computation
        TaskThread.IO          -> coroutineDispatchers.io
        // For CALLER no dispatcher is set. withContext then keeps the callback's dispatcher, and
        // launch falls back to Dispatchers.Default because the scope has none of its own.
        TaskThread.CALLER      -> EmptyCoroutineContext
        TaskThread.CRYPTO      -> coroutineDispatchers.crypto
    }
}

internal class CancelableCoroutine(private val job: Job) : Cancelable {

    override fun cancel() {
        if (!job.isCancelled) {
            job.cancel()
        }
    }
}
