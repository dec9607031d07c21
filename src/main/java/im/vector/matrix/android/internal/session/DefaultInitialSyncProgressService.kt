package im.vector.matrix.android.internal.session

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import im.vector.matrix.android.api.session.InitialSyncProgressService
import javax.inject.Inject

/**
 * Follows the steps of the initial sync. A step may have sub-steps: each gets a share ([parentWeight]) of its
 * parent's progress, so that the whole goes from 0 to 100 once.
 */
@SessionScope
internal class DefaultInitialSyncProgressService @Inject constructor() : InitialSyncProgressService {

    private val status = MutableLiveData<InitialSyncProgressService.Status?>()

    private var rootTask: TaskInfo? = null

    override fun getInitialSyncProgressStatus(): LiveData<InitialSyncProgressService.Status?> = status

    /** Starts a step of [totalProgress] units; a sub-step takes [parentWeight] (0..1) of the current step. */
    fun startTask(@StringRes nameRes: Int, totalProgress: Int, parentWeight: Float = 1f) {
        val parent = rootTask?.leaf()
        val task = TaskInfo(nameRes, totalProgress, parent, parentWeight)
        if (parent == null) rootTask = task else parent.child = task
        reportProgress(0)
    }

    /** The progress of the current step, in its own units. */
    fun reportProgress(progress: Int) {
        rootTask?.leaf()?.setProgress(progress.toFloat())
    }

    /** Ends the step [nameRes]: it counts as done for its parent. */
    fun endTask(@StringRes nameRes: Int) {
        val task = rootTask?.leaf() ?: return
        if (task.nameRes != nameRes) return
        task.setProgress(task.totalProgress.toFloat())
        task.parent?.let {
            it.offset = it.currentProgress
            it.child = null
        }
        if (task.parent == null) {
            rootTask = null
            status.postValue(null)
        }
    }

    fun endAll() {
        rootTask = null
        status.postValue(null)
    }

    private inner class TaskInfo(@StringRes val nameRes: Int,
                                 val totalProgress: Int,
                                 val parent: TaskInfo?,
                                 val parentWeight: Float) {
        var child: TaskInfo? = null
        var currentProgress = 0f
        // The progress of the parent when this step started
        private val parentOffset = parent?.currentProgress ?: 0f
        var offset = 0f

        fun leaf(): TaskInfo = child?.leaf() ?: this

        fun setProgress(progress: Float) {
            currentProgress = progress.coerceAtMost(totalProgress.toFloat())
            if (parent != null) {
                val share = parent.totalProgress * parentWeight
                parent.setProgress(parentOffset + share * currentProgress / totalProgress)
            } else {
                status.postValue(InitialSyncProgressService.Status(leaf().nameRes, (currentProgress * 100 / totalProgress).toInt()))
            }
        }
    }
}

/** Runs [block] as a sub-step of the current step, when there is a [reporter]. */
internal inline fun <T> reportSubtask(reporter: DefaultInitialSyncProgressService?,
                                      @StringRes nameRes: Int,
                                      totalProgress: Int,
                                      parentWeight: Float,
                                      block: () -> T): T {
    reporter?.startTask(nameRes, totalProgress, parentWeight)
    return block().also {
        reporter?.endTask(nameRes)
    }
}
