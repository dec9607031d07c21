package im.vector.matrix.android.internal.task

/**
 * One unit of the library's work, run in a coroutine.
 */
internal interface Task<PARAMS, RESULT> {

    suspend fun execute(params: PARAMS): RESULT
}
