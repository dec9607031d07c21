/*
 * Fetches one page of a room's events from a pagination token and stores it, returning the
 * persistor's result. The params carry the token to page from, the direction and the page size.
 */
package im.vector.matrix.android.internal.session.room.timeline

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.filter.FilterRepository
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface PaginationTask : Task<PaginationTask.Params, TokenChunkEventPersistor.Result> {

    /**
     * from is a pagination token, not an event id. limit caps the number of events in the page.
     */
    data class Params(
            val roomId: String,
            val from: String,
            val direction: PaginationDirection,
            val limit: Int
    )
}

/** Fetches a page of a room's events from a token and stores it. */
internal class DefaultPaginationTask @Inject constructor(
        private val roomAPI: RoomAPI,
        private val filterRepository: FilterRepository,
        private val tokenChunkEventPersistor: TokenChunkEventPersistor,
        private val eventBus: EventBus
) : PaginationTask {

    override suspend fun execute(params: PaginationTask.Params): TokenChunkEventPersistor.Result {
        // The room filter is sent with the request, so the homeserver filters the page.
        val filter = filterRepository.getRoomFilter()
        val chunk = executeRequest<PaginationResponse>(eventBus) {
            // The direction goes out as its wire value, "f" or "b".
            apiCall = roomAPI.getRoomMessagesFrom(params.roomId, params.from, params.direction.value, params.limit, filter)
        }
        // The same direction decides which end of the stored chunk receives the page. An empty
        // page yields REACHED_END.
        return tokenChunkEventPersistor.insertInDb(chunk, params.roomId, params.direction)
    }
}
