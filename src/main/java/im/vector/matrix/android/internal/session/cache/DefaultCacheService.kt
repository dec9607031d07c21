/*
 * Clears the session's database on request by running the @SessionDatabase ClearCacheTask on the
 * TaskExecutor.
 */
package im.vector.matrix.android.internal.session.cache

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.cache.CacheService
import im.vector.matrix.android.internal.di.SessionDatabase
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import javax.inject.Inject

internal class DefaultCacheService @Inject constructor(@SessionDatabase private val clearCacheTask: ClearCacheTask,
                                                       private val taskExecutor: TaskExecutor) : CacheService {

    /**
     * Unlike the account methods, this returns no Cancelable, so the caller learns that the work
     * has ended only through the callback.
     */
    override fun clearCache(callback: MatrixCallback<Unit>) {
        clearCacheTask
                .configureWith(Unit) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
