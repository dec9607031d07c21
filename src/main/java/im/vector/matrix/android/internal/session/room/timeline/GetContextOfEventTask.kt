/*
 * Loads an event together with the events around it and stores them as one timeline chunk. The
 * room filter is read first and sent with the context request. The reply is written through the
 * persistor, and the persistor's result is returned.
 */
package im.vector.matrix.android.internal.session.room.timeline

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.filter.FilterRepository
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetContextOfEventTask : Task<GetContextOfEventTask.Params, TokenChunkEventPersistor.Result> {

    /**
     * limit bounds how many surrounding events the homeserver returns. eventId is the event the
     * context is built around.
     */
    data class Params(
            val roomId: String,
            val eventId: String,
            val limit: Int
    )
}

/** Fetches an event with the events around it and stores them as a chunk. */
internal class DefaultGetContextOfEventTask @Inject constructor(
        private val roomAPI: RoomAPI,
        private val filterRepository: FilterRepository,
        private val tokenChunkEventPersistor: TokenChunkEventPersistor,
        private val eventBus: EventBus
) : GetContextOfEventTask {

    override suspend fun execute(params: GetContextOfEventTask.Params): TokenChunkEventPersistor.Result {
        val filter = filterRepository.getRoomFilter()
        val response = executeRequest<EventContextResponse>(eventBus) {
            apiCall = roomAPI.getContextOfEvent(params.roomId, params.eventId, params.limit, filter)
        }
        // Stored as a forward page because EventContextResponse.events lists the events oldest
        // first. The persistor extends a chunk whose nextToken equals the reply's start token,
        // otherwise it creates a new chunk.
        return tokenChunkEventPersistor.insertInDb(response, params.roomId, PaginationDirection.FORWARDS)
    }
}
