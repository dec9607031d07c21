/*
 * Wraps a Task with its params and run options for the TaskExecutor. configureWith creates a
 * Builder, the init block changes its id, threads or callback, and build fixes them into this data
 * class. The class delegates Task to the wrapped task, so execute runs that task's code. executeBy
 * hands the whole object to the executor.
 */
package im.vector.matrix.android.internal.task

import im.vector.matrix.android.api.MatrixCallback
import java.util.UUID

/**
 * A task with its parameters and how the TaskExecutor runs it.
 */
internal data class ConfigurableTask<PARAMS, RESULT>(
        val task: Task<PARAMS, RESULT>,
        val params: PARAMS,
        val id: UUID,
        val callbackThread: TaskThread,
        val executionThread: TaskThread,
        val callback: MatrixCallback<RESULT>
) : Task<PARAMS, RESULT> by task {

    /**
     * Defaults are a random id, work on IO, the callback on MAIN, and a callback that overrides
     * nothing.
     */
    class Builder<PARAMS, RESULT>(
            private val task: Task<PARAMS, RESULT>,
            private val params: PARAMS,
            var id: UUID = UUID.randomUUID(),
            var callbackThread: TaskThread = TaskThread.MAIN,
            var executionThread: TaskThread = TaskThread.IO,
            var callback: MatrixCallback<RESULT> = object : MatrixCallback<RESULT> {}
    ) {
        // The settings are read at this moment, so later changes to the builder don't reach the
        // built task.
        fun build() = ConfigurableTask(task, params, id, callbackThread, executionThread, callback)
    }

    /**
     * Returns what TaskExecutor.execute returns; WidgetManager hands it out as a Cancelable.
     */
    fun executeBy(taskExecutor: TaskExecutor) = taskExecutor.execute(this)
}

internal enum class TaskThread {
    MAIN,
    COMPUTATION,
    IO,
    CALLER,
    CRYPTO
}

internal fun <PARAMS, RESULT> Task<PARAMS, RESULT>.configureWith(params: PARAMS,
                                                                 init: (ConfigurableTask.Builder<PARAMS, RESULT>.() -> Unit) = {}
): ConfigurableTask<PARAMS, RESULT> {
    // init runs on the builder before build, so anything it sets replaces the defaults.
    return ConfigurableTask.Builder(this, params).apply(init).build()
}

/**
 * For tasks that take Unit, so callers can skip the params argument.
 */
internal fun <RESULT> Task<Unit, RESULT>.configureWith(init: (ConfigurableTask.Builder<Unit, RESULT>.() -> Unit) = {}): ConfigurableTask<Unit, RESULT> {
    return configureWith(Unit, init)
}
