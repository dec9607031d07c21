/*
 * Manages the session's pushers. Adding goes through AddHttpPusherWorker, queued on WorkManager,
 * which runs when a network is connected and retries with linear backoff. Removing and refreshing
 * run tasks on the task executor. Reads come from Realm, either live or synchronously. The stored
 * pushers and their states are written only by those tasks and the worker.
 */
package im.vector.matrix.android.internal.session.pushers

import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.pushers.Pusher
import im.vector.matrix.android.api.session.pushers.PushersService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.PusherEntity
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import io.realm.kotlin.where
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class DefaultPushersService @Inject constructor(
        private val workManagerProvider: WorkManagerProvider,
        private val monarchy: Monarchy,
        @SessionId private val sessionId: String,
        private val getPusherTask: GetPushersTask,
        private val removePusherTask: RemovePusherTask,
        private val taskExecutor: TaskExecutor
) : PushersService {

    /**
     * Fire-and-forget: the result reaches callers only through the store, for example via
     * getPushersLive.
     */
    override fun refreshPushers() {
        getPusherTask
                .configureWith(Unit)
                .executeBy(taskExecutor)
    }

    /**
     * Returns the id of the queued work request, so callers can follow the registration through
     * WorkManager.
     */
    override fun addHttpPusher(pushkey: String,
                               appId: String,
                               profileTag: String,
                               lang: String,
                               appDisplayName: String,
                               deviceDisplayName: String,
                               url: String,
                               append: Boolean,
                               withEventIdOnly: Boolean): UUID {
        // The format is event_id_only only when withEventIdOnly is set; otherwise it is null.
        val pusher = JsonPusher(
                pushKey = pushkey,
                kind = "http",
                appId = appId,
                appDisplayName = appDisplayName,
                deviceDisplayName = deviceDisplayName,
                profileTag = profileTag,
                lang = lang,
                data = JsonPusherData(url, if (withEventIdOnly) PUSHER_FORMAT_EVENT_ID_ONLY else null),
                append = append)

        val params = AddHttpPusherWorker.Params(sessionId, pusher)
        // The work waits for a connected network. A retry requested by the worker is delayed
        // linearly from 10 seconds: 10 s, then 20 s, then 30 s.
        val request = OneTimeWorkRequest.Builder(AddHttpPusherWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(WorkerParamsFactory.toData(params))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
                .addTag(workManagerProvider.getTag())
                .build()
        // Queuing returns at once and writes nothing to Realm. The pusher appears in the store
        // only after the worker's request succeeds.
        workManagerProvider.workManager.enqueue(request)
        return request.id
    }

    /**
     * The caller's callback is set on the task configuration, so it gets the removal's success or
     * failure from the executor.
     */
    override fun removeHttpPusher(pushkey: String, appId: String, callback: MatrixCallback<Unit>): Cancelable {
        return removePusherTask
                .configureWith(RemovePusherTask.Params(pushkey, appId)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun getPushersLive(): LiveData<List<Pusher>> {
        return monarchy.findAllMappedWithChanges(
                { realm -> realm.where<PusherEntity>() },
                { it.asDomain() }
        )
    }

    /**
     * A synchronous read on the calling thread, with each entity mapped to a domain Pusher.
     */
    override fun pushers(): List<Pusher> {
        return monarchy.fetchAllCopiedSync { realm -> realm.where<PusherEntity>() }.map { it.asDomain() }
    }

    companion object {
        // The gateway gets only the event id and the room id, not the event's content
        const val PUSHER_FORMAT_EVENT_ID_ONLY = "event_id_only"
    }
}
