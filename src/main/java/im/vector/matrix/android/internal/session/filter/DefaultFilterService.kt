/*
 * Lets the app pick a filter preset. The task executor runs the save in the background, so
 * setFilter returns before the filter is stored or uploaded.
 */
package im.vector.matrix.android.internal.session.filter

import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import javax.inject.Inject

internal class DefaultFilterService @Inject constructor(private val saveFilterTask: SaveFilterTask,
                                                        private val taskExecutor: TaskExecutor) : FilterService {

    override fun setFilter(filterPreset: FilterService.FilterPreset) {
        saveFilterTask
                .configureWith(SaveFilterTask.Params(filterPreset))
                .executeBy(taskExecutor)
    }
}
