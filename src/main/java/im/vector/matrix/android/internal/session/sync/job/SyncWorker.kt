/*
 * Runs one Matrix /sync for a session as a WorkManager job and decides whether WorkManager should
 * retry, fail or stop. Scheduling goes through the companion methods, which all enqueue one
 * request under a single unique name with REPLACE, so at most one pending background sync exists
 * per WorkManager. With automaticallyRetry set, a successful run enqueues the next run itself,
 * forming a chain that lasts until it is cancelled or a failure ends it. Its injected members are
 * only usable after doWork has looked up the session component and injected them.
 */
package im.vector.matrix.android.internal.session.sync.job

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.network.NetworkConnectivityChecker
import im.vector.matrix.android.internal.session.sync.SyncTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Default long poll timeout.
 */
private const val DEFAULT_LONG_POOL_TIMEOUT = 0L

/**
 * One /sync in the background, while the session's sync thread is paused; with [Params.automaticallyRetry] it plans
 * the next one when it ends. Its members come from the session's component.
 */
class SyncWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    /**
     * Carried between runs as WorkManager Data through WorkerParamsFactory; lastFailureMessage is
     * only filled in the output of a failed, non-retrying run.
     */
    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val timeout: Long = DEFAULT_LONG_POOL_TIMEOUT,
            val automaticallyRetry: Boolean = false,
            val lastFailureMessage: String? = null
    )

    /**
     * These lateinit fields are set by the inject call in doWork; reading them earlier throws.
     */
    @Inject internal lateinit var syncTask: SyncTask
    @Inject internal lateinit var taskExecutor: TaskExecutor
    @Inject internal lateinit var networkConnectivityChecker: NetworkConnectivityChecker

    override fun doWork(): Result {
        // Unreadable input, or a session that no longer has a component, ends as success so
        // WorkManager neither retries nor reports it.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.success()
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)
        // With no confirmed internet access, a chained job is retried under the backoff set in
        // enqueue, while a one-shot job simply fails.
        if (!networkConnectivityChecker.hasInternetAccess(forcePing = true)) {
            return if (params.automaticallyRetry) Result.retry() else Result.failure()
        }
        // doWork is synchronous, so the suspending sync is run to completion here, and runCatching
        // reduces the outcome to a nullable exception.
        val failure = runBlocking {
            runCatching { syncTask.execute(SyncTask.Params(params.timeout)) }.exceptionOrNull()
        }
        return when {
            failure == null                                                                    -> {
                if (params.automaticallyRetry) {
                    // The delay comes from inputData rather than Params, so each new link keeps
                    // the spacing of the first, for example 30 seconds when none was stored.
                    automaticallyBackgroundSync(WorkManagerProvider(applicationContext, params.sessionId), params.sessionId, params.timeout,
                            inputData.getLong(DELAY_SECONDS_KEY, DEFAULT_DELAY_SECONDS))
                }
                Result.success()
            }
            // An unknown-token error fails at once with no output data, even for a chained job.
            failure is Failure.ServerError && failure.error.code == MatrixError.M_UNKNOWN_TOKEN -> Result.failure()
            // Under the linear 30-second backoff, retries wait about 30, 60, 90 seconds and so on.
            params.automaticallyRetry                                                          -> Result.retry()
            else                                                                               ->
                Result.failure(WorkerParamsFactory.toData(params.copy(lastFailureMessage = failure.localizedMessage)))
        }
    }

    companion object {
        /**
         * This one unique-work name is shared by every request from this class, which is why
         * stopAnyBackgroundSync can cancel all of them.
         */
        private const val BG_SYNC_WORK_NAME = "BG_SYNCP"
        private const val DEFAULT_DELAY_SECONDS = 30L
        private const val DELAY_SECONDS_KEY = "BG_SYNC_DELAY_SECONDS"

        /** One background sync now, once the network is there. */
        internal fun requireBackgroundSync(workManagerProvider: WorkManagerProvider, sessionId: String, serverTimeout: Long = 0) {
            // Because enqueue uses REPLACE, this one-shot request also replaces any pending
            // chained run, and since it has automaticallyRetry false it schedules nothing after
            // itself.
            enqueue(workManagerProvider, Params(sessionId, serverTimeout, false), 0)
        }

        /** Background syncs one after the other, [delaySeconds] apart, until [stopAnyBackgroundSync]. */
        internal fun automaticallyBackgroundSync(workManagerProvider: WorkManagerProvider,
                                                 sessionId: String,
                                                 serverTimeout: Long = 0,
                                                 delaySeconds: Long = DEFAULT_DELAY_SECONDS) {
            enqueue(workManagerProvider, Params(sessionId, serverTimeout, true), delaySeconds)
        }

        internal fun stopAnyBackgroundSync(workManagerProvider: WorkManagerProvider) {
            // Cancels whichever request currently holds the unique name, whether one-shot or
            // chained.
            workManagerProvider.workManager.cancelUniqueWork(BG_SYNC_WORK_NAME)
        }

        /**
         * delaySeconds is used both as the initial delay and as a stored value that doWork reads
         * back when scheduling the next link.
         */
        private fun enqueue(workManagerProvider: WorkManagerProvider, params: Params, delaySeconds: Long) {
            val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(Data.Builder().putAll(WorkerParamsFactory.toData(params)).putLong(DELAY_SECONDS_KEY, delaySeconds).build())
                    .addTag(workManagerProvider.getTag())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, DEFAULT_DELAY_SECONDS, TimeUnit.SECONDS)
                    .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    .build()
            // REPLACE cancels any work already queued under the name before adding this request.
            workManagerProvider.workManager.enqueueUniqueWork(BG_SYNC_WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
