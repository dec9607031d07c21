/*
 * Keeps the stored pushers in step with the homeserver. The get task replaces every stored pusher
 * with the server's list and marks each one REGISTERED. The remove task marks the local pusher
 * UNREGISTERING, then sends setPusher with a null kind, which the Matrix push API treats as
 * deleting that pusher. Only after that request succeeds does it delete the local row. If the
 * request fails, the row stays marked UNREGISTERING.
 */
package im.vector.matrix.android.internal.session.pushers

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.pushers.PusherState
import im.vector.matrix.android.internal.database.mapper.toEntity
import im.vector.matrix.android.internal.database.model.PusherDataEntity
import im.vector.matrix.android.internal.database.model.PusherEntity
import im.vector.matrix.android.internal.database.model.PusherEntityFields
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Fetches the user's pushers and stores them in place of the former ones. */
internal interface GetPushersTask : Task<Unit, Unit>

/** Removes a pusher from the homeserver, then here. */
internal interface RemovePusherTask : Task<RemovePusherTask.Params, Unit> {
    data class Params(val pushKey: String, val pushAppId: String)
}

internal class DefaultGetPushersTask @Inject constructor(
        private val pushersAPI: PushersAPI,
        private val monarchy: Monarchy,
        private val eventBus: EventBus
) : GetPushersTask {

    override suspend fun execute(params: Unit) {
        val response = executeRequest<GetPushersResponse>(eventBus) {
            apiCall = pushersAPI.getPushers()
        }
        // Pusher data is a separate Realm object, so its table is cleared too.
        monarchy.runTransactionSync { realm ->
            realm.where<PusherDataEntity>().findAll().deleteAllFromRealm()
            realm.where<PusherEntity>().findAll().deleteAllFromRealm()
            response.pushers?.forEach { jsonPusher ->
                realm.insert(jsonPusher.toEntity().apply { stateStr = PusherState.REGISTERED.name })
            }
        }
    }
}

internal class DefaultRemovePusherTask @Inject constructor(
        private val pushersAPI: PushersAPI,
        private val monarchy: Monarchy,
        private val eventBus: EventBus
) : RemovePusherTask {

    override suspend fun execute(params: RemovePusherTask.Params) {
        // If no stored pusher matches, nothing is marked, but the request is still sent.
        monarchy.runTransactionSync { realm ->
            pusherQuery(realm, params).findFirst()?.stateStr = PusherState.UNREGISTERING.name
        }
        executeRequest<Unit>(eventBus) {
            apiCall = pushersAPI.setPusher(JsonPusher(pushKey = params.pushKey, kind = null, appId = params.pushAppId))
        }
        // Runs only after the request succeeds, because executeRequest throws on failure.
        monarchy.runTransactionSync { realm ->
            pusherQuery(realm, params).findAll().deleteAllFromRealm()
        }
    }

    /**
     * Matches on push key and app id, the same pair that AddHttpPusherWorker uses.
     */
    private fun pusherQuery(realm: io.realm.Realm, params: RemovePusherTask.Params) = realm.where<PusherEntity>()
            .equalTo(PusherEntityFields.PUSH_KEY, params.pushKey)
            .equalTo(PusherEntityFields.APP_ID, params.pushAppId)
}
