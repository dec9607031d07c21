/*
 * Fetches the edit history of one room event in a single request. The task's parameters name the
 * room and the event, and say whether the room is encrypted, which sets the event type that the
 * relations request filters on.
 */
package im.vector.matrix.android.internal.session.room.relation

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.relation.RelationType
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface FetchEditHistoryTask : Task<FetchEditHistoryTask.Params, List<Event>> {

    /**
     * isRoomEncrypted decides the type filter: encrypted events in an encrypted room, plain
     * messages otherwise.
     */
    data class Params(
            val roomId: String,
            val isRoomEncrypted: Boolean,
            val eventId: String
    )
}

/** The edits of an event, newest first, then the event itself, from the homeserver's relations. */
internal class DefaultFetchEditHistoryTask @Inject constructor(
        private val roomAPI: RoomAPI,
        private val eventBus: EventBus
) : FetchEditHistoryTask {

    override suspend fun execute(params: FetchEditHistoryTask.Params): List<Event> {
        val response = executeRequest<RelationsResponse>(eventBus) {
            apiCall = roomAPI.getRelations(params.roomId, params.eventId, RelationType.REPLACE,
                    if (params.isRoomEncrypted) EventType.ENCRYPTED else EventType.MESSAGE)
        }
        // The original event goes last and is left out when the homeserver sends none; for
        // example, two edits plus an original give a list of three.
        return response.chunks + listOfNotNull(response.originalEvent)
    }
}
