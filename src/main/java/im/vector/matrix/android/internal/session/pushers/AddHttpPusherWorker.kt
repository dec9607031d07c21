/*
 * A WorkManager job that registers an http pusher. doWork reads Params from the input data and
 * injects its fields from the session component. It then sends the pusher to the homeserver and,
 * after that succeeds, records the pusher as REGISTERED in Realm. On any failure it marks an
 * already stored pusher FAILED_TO_REGISTER. It asks WorkManager to retry only for network
 * connection failures.
 */
package im.vector.matrix.android.internal.session.pushers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonClass
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.pushers.PusherState
import im.vector.matrix.android.internal.database.mapper.toEntity
import im.vector.matrix.android.internal.database.model.PusherEntity
import im.vector.matrix.android.internal.database.model.PusherEntityFields
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import im.vector.matrix.android.internal.worker.getSessionComponent
import io.realm.Realm
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Adds an http pusher on the homeserver and keeps its registration state in the store; retried while the network
 * fails.
 */
internal class AddHttpPusherWorker(context: Context, params: WorkerParameters)
    : Worker(context, params) {

    /**
     * Serialized into the work's input Data by WorkerParamsFactory. sessionId selects the session
     * whose component supplies the injected fields.
     */
    @JsonClass(generateAdapter = false)
    internal data class Params(
            val sessionId: String,
            val pusher: JsonPusher,
            val lastFailureMessage: String? = null
    )

    /**
     * These fields are filled by sessionComponent.inject in doWork, so nothing may read them
     * before that call.
     */
    @Inject lateinit var pushersAPI: PushersAPI
    @Inject lateinit var monarchy: Monarchy
    @Inject lateinit var eventBus: EventBus

    override fun doWork(): Result {
        // Input that cannot be parsed fails the work for good, because a retry would read the same
        // data.
        val params = WorkerParamsFactory.fromData<Params>(inputData) ?: return Result.failure()
        // If no component exists for the session, the work ends as success, so WorkManager neither
        // retries it nor reports it as failed.
        val sessionComponent = getSessionComponent(params.sessionId) ?: return Result.success()
        sessionComponent.inject(this)

        val pusher = params.pusher
        // A blank push key fails the work without sending any request.
        if (pusher.pushKey.isBlank()) {
            return Result.failure()
        }
        return try {
            // doWork is synchronous, so runBlocking keeps the worker thread waiting for the
            // suspend request and the store update.
            runBlocking { setPusher(pusher) }
            Result.success()
        } catch (failure: Throwable) {
            // Only a pusher that is already stored gets the failed state. If none matches the push
            // key and app id, nothing is written.
            monarchy.runTransactionSync { realm ->
                pusherQuery(realm, pusher).findFirst()?.stateStr = PusherState.FAILED_TO_REGISTER.name
            }
            // Retry uses the backoff set when the work was enqueued; DefaultPushersService sets it
            // to linear, starting at 10 seconds.
            when (failure) {
                is Failure.NetworkConnection -> Result.retry()
                else                         -> Result.failure()
            }
        }
    }

    private suspend fun setPusher(pusher: JsonPusher) {
        executeRequest<Unit>(eventBus) {
            apiCall = pushersAPI.setPusher(pusher)
        }
        // The store is touched only after the request has succeeded.
        monarchy.runTransactionSync { realm ->
            val entity = pusherQuery(realm, pusher).findFirst()
            // A new pusher is inserted already marked REGISTERED. An existing one keeps its row
            // and gets the new display names, tag, language and data.
            if (entity == null) {
                realm.insert(pusher.toEntity().apply { stateStr = PusherState.REGISTERED.name })
            } else {
                entity.appDisplayName = pusher.appDisplayName
                entity.deviceDisplayName = pusher.deviceDisplayName
                entity.profileTag = pusher.profileTag
                entity.lang = pusher.lang
                // If the stored entity has no data object, url and format are not written.
                entity.data?.url = pusher.data?.url
                entity.data?.format = pusher.data?.format
                entity.stateStr = PusherState.REGISTERED.name
            }
        }
    }

    /**
     * A push key together with an app id identifies one pusher. PusherTasks uses the same pair.
     */
    private fun pusherQuery(realm: Realm, pusher: JsonPusher) = realm.where<PusherEntity>()
            .equalTo(PusherEntityFields.PUSH_KEY, pusher.pushKey)
            .equalTo(PusherEntityFields.APP_ID, pusher.appId)
}
