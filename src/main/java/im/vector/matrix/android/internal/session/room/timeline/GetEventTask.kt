/*
 * Fetches a single room event from the homeserver and returns it without storing it.
 */
package im.vector.matrix.android.internal.session.room.timeline

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Fetches one event of a room from the homeserver. */
internal class GetEventTask @Inject constructor(private val roomAPI: RoomAPI,
                                                private val eventBus: EventBus
) : Task<GetEventTask.Params, Event> {

    internal data class Params(
            val roomId: String,
            val eventId: String
    )

    /**
     * The return type is non-null, so a failed request cannot come back as null. Whatever
     * executeRequest raises reaches the caller.
     */
    override suspend fun execute(params: Params): Event {
        return executeRequest(eventBus) {
            apiCall = roomAPI.getEvent(params.roomId, params.eventId)
        }
    }
}
