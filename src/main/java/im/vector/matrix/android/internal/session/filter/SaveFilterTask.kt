/*
 * Declares a task that takes a filter preset and returns nothing.
 */
package im.vector.matrix.android.internal.session.filter

import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.matrix.android.internal.task.Task

internal interface SaveFilterTask : Task<SaveFilterTask.Params, Unit> {
    data class Params(
        val filterPreset: FilterService.FilterPreset
    )
}
