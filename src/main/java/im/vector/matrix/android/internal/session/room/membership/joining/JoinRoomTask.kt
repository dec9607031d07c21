/*
 * Joins a room by id or alias, and when that value matches a room already in the store, marks the
 * whole room as read. The join request carries the via servers and the reason. Only after the
 * request succeeds does the task check the store and run SetReadMarkersTask directly, in the same
 * coroutine.
 */
package im.vector.matrix.android.internal.session.room.membership.joining

import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.room.read.SetReadMarkersTask
import im.vector.matrix.android.internal.task.Task
import io.realm.Realm
import io.realm.RealmConfiguration
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface JoinRoomTask : Task<JoinRoomTask.Params, Unit> {
    data class Params(
            val roomIdOrAlias: String,
            val reason: String?,
            val viaServers: List<String> = emptyList()
    )
}

/**
 * Joins a room; when the room is already in the store (an invite), everything in it is marked as read.
 */
internal class DefaultJoinRoomTask @Inject constructor(private val roomAPI: RoomAPI,
                                                       private val readMarkersTask: SetReadMarkersTask,
                                                       private val realmConfiguration: RealmConfiguration,
                                                       private val eventBus: EventBus) : JoinRoomTask {

    override suspend fun execute(params: JoinRoomTask.Params) {
        executeRequest<Unit>(eventBus) {
            // A null reason is still put into the map under the key reason.
            apiCall = roomAPI.join(params.roomIdOrAlias, params.viaServers, mapOf("reason" to params.reason))
        }
        // The store is searched with roomIdOrAlias exactly as given, so only a value equal to a
        // stored room's id leads to marking as read.
        val known = Realm.getInstance(realmConfiguration).use { realm ->
            RoomEntity.where(realm, params.roomIdOrAlias).findFirst() != null
        }
        if (known) {
            // This call runs inline rather than being queued, so an exception from it ends the
            // join task even though the join request has already succeeded.
            readMarkersTask.execute(SetReadMarkersTask.Params(params.roomIdOrAlias, markAllAsRead = true))
        }
    }
}
