/*
 * A background job that runs GetGroupDataTask for the group ids in its input data.
 */
package im.vector.matrix.android.internal.session.group

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Fetches the data of the user's groups in the background (see [GroupSummaryUpdater]).
 */
class GetGroupDataWorker internal constructor(context: Context, params: WorkerParameters) : Worker(context, params) {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val groupIds: List<String>,
            val lastFailureMessage: String? = null
    )

    @Inject internal lateinit var getGroupDataTask: GetGroupDataTask

    override fun doWork(): Result {
        // Params that cannot be read fail the work outright. A session that is gone ends it as
        // success, since there is nothing to fetch for.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.failure()
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)
        // Any exception makes WorkManager retry the whole job later, which fetches every group id
        // again, including those already stored.
        return runCatching {
            runBlocking { getGroupDataTask.execute(GetGroupDataTask.Params(params.groupIds)) }
        }.fold(
                { Result.success() },
                { Result.retry() }
        )
    }
}
