/*
 * Declares the sync task, whose only parameter is a timeout defaulting to 30 000.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.internal.task.Task

internal interface SyncTask : Task<SyncTask.Params, Unit> {

    data class Params(val timeout: Long = 30_000L)
}
