package im.vector.matrix.android.internal.session.room.timeline

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.session.room.send.CancelableWork
import im.vector.matrix.android.internal.session.room.send.NoMerger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Queues the works that send a room's events: one queue per room, so that the events go out in the order they were
 * written.
 */
internal class TimelineSendEventWorkCommon @Inject constructor(private val workManagerProvider: WorkManagerProvider) {

    fun postWork(roomId: String, workRequest: OneTimeWorkRequest, policy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND): Cancelable {
        workManagerProvider.workManager
                .beginUniqueWork(buildWorkName(roomId), policy, workRequest)
                .enqueue()
        return CancelableWork(workManagerProvider.workManager, workRequest.id)
    }

    /**
     * A work of the session, run with the network. The first work of a chain ([startChain]) reads its own input only,
     * not the output of the work it was queued after. A [tag] (the local id of the event) lets the work be cancelled.
     */
    fun createWork(workerClass: Class<out ListenableWorker>, data: Data, startChain: Boolean, tag: String? = null): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(workerClass)
                .addTag(workManagerProvider.getTag())
                .apply { tag?.let { addTag(it) } }
                .setConstraints(WORK_CONSTRAINTS)
                .apply { if (startChain) setInputMerger(NoMerger::class.java) }
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .build()
    }

    fun cancelAllWorks(roomId: String) {
        workManagerProvider.workManager.cancelUniqueWork(buildWorkName(roomId))
    }

    private fun buildWorkName(roomId: String) = "${roomId}_$SEND_WORK"

    companion object {
        private const val SEND_WORK = "SEND_WORK"
        private const val BACKOFF_DELAY_MILLIS = 10_000L

        private val WORK_CONSTRAINTS = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
