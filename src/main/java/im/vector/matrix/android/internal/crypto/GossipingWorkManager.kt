package im.vector.matrix.android.internal.crypto

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Runs the gossiping workers (key and secret requests, their cancellations, secrets sent) of the session one after
 * the other, in the order they were posted.
 */
@SessionScope
internal class GossipingWorkManager @Inject constructor(
        val workManagerProvider: WorkManagerProvider
) {

    /** A work of [workerClass] on [params], the worker's Params. */
    inline fun <reified P> createWork(workerClass: Class<out ListenableWorker>, params: P): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(workerClass)
                    .addTag(workManagerProvider.getTag())
                    .setInputData(WorkerParamsFactory.toData(params))
                    .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)
                    .build()

    fun postWork(workRequest: OneTimeWorkRequest, policy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND) {
        workManagerProvider.workManager
                .beginUniqueWork(this::class.java.name + workManagerProvider.getTag(), policy, workRequest)
                .enqueue()
    }

    companion object {
        private const val BACKOFF_DELAY_SECONDS = 10L
    }
}
