/*
 * Recovers a forward pagination token for a chunk that lacks one, then pages forwards from that
 * token. It asks the homeserver for the context of the last known event, saves the returned end
 * token on the chunk holding that event, and hands the token to the pagination task. The
 * pagination task's result is returned as is.
 */
package im.vector.matrix.android.internal.session.room.timeline

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.ChunkEntity
import im.vector.matrix.android.internal.database.query.findAllIncludingEvents
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.filter.FilterRepository
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface FetchNextTokenAndPaginateTask : Task<FetchNextTokenAndPaginateTask.Params, TokenChunkEventPersistor.Result> {

    /**
     * lastKnownEventId should be the newest stored event of the chunk. Its context reply supplies
     * the token after it.
     */
    data class Params(
            val roomId: String,
            val lastKnownEventId: String,
            val limit: Int
    )
}

/**
 * For a chunk that has no token on its newer side: gets the token after its newest event through the event's context,
 * then fetches the newer events from it.
 */
internal class DefaultFetchNextTokenAndPaginateTask @Inject constructor(
        private val roomAPI: RoomAPI,
        private val monarchy: Monarchy,
        private val filterRepository: FilterRepository,
        private val paginationTask: PaginationTask,
        private val eventBus: EventBus
) : FetchNextTokenAndPaginateTask {

    override suspend fun execute(params: FetchNextTokenAndPaginateTask.Params): TokenChunkEventPersistor.Result {
        val filter = filterRepository.getRoomFilter()
        val response = executeRequest<EventContextResponse>(eventBus) {
            // A limit of 0 asks for the event without surrounding events; only the reply's end
            // token is used.
            apiCall = roomAPI.getContextOfEvent(params.roomId, params.lastKnownEventId, 0, filter)
        }
        // A reply without an end token means nothing newer can be requested. In that case no chunk
        // is changed and no page is fetched.
        val nextToken = response.end ?: return TokenChunkEventPersistor.Result.REACHED_END
        // The token is saved before paging. When the page's start token equals it, the persistor's
        // forward lookup by nextToken then finds this chunk instead of creating a new one. If no
        // stored chunk holds the event, nothing is saved, but the page is still fetched.
        monarchy.runTransactionSync { realm ->
            ChunkEntity.findAllIncludingEvents(realm, listOf(params.lastKnownEventId)).firstOrNull()?.nextToken = nextToken
        }
        // Uses the same limit as the caller asked for.
        return paginationTask.execute(PaginationTask.Params(params.roomId, nextToken, PaginationDirection.FORWARDS, params.limit))
    }
}
