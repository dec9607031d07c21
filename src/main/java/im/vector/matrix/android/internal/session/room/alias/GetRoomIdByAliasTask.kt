/*
 * Resolves a room alias to a room id, first from the local room summaries and then, if allowed,
 * from the homeserver directory. The local lookup needs no network. The server is asked only on a
 * local miss when searchOnServer is true.
 */
package im.vector.matrix.android.internal.session.room.alias

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.findByAlias
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** The id of the room that an alias names: from the rooms known to the session, else, when asked, from the homeserver. */
internal interface GetRoomIdByAliasTask : Task<GetRoomIdByAliasTask.Params, String?> {
    /**
     * searchOnServer false limits the lookup to the store, so a miss returns null.
     */
    data class Params(
            val roomAlias: String,
            val searchOnServer: Boolean
    )
}

internal class DefaultGetRoomIdByAliasTask @Inject constructor(private val monarchy: Monarchy,
                                                               private val roomAPI: RoomAPI,
                                                               private val eventBus: EventBus) : GetRoomIdByAliasTask {

    override suspend fun execute(params: GetRoomIdByAliasTask.Params): String? {
        var roomId: String? = null
        // doWithRealm runs the block synchronously with an open Realm. roomId is a var because the
        // lambda cannot return the value.
        monarchy.doWithRealm { realm ->
            roomId = RoomSummaryEntity.findByAlias(realm, params.roomAlias)?.roomId
        }
        // A local hit returns at once without a request. A local miss with searching off returns
        // null.
        if (roomId != null || !params.searchOnServer) {
            return roomId
        }
        return executeRequest<RoomAliasDescription>(eventBus) {
            // A successful server reply always gives a non-null id, because
            // RoomAliasDescription.roomId is not nullable.
            apiCall = roomAPI.getRoomIdByAlias(params.roomAlias)
        }.roomId
    }
}
