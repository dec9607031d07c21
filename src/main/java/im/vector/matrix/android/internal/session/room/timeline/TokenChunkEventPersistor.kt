/*
 * Stores a page of events from /messages or /context into the chunk it continues, inside one
 * synchronous transaction. The chunk is found through the page's start token on the side that
 * matches the direction. Otherwise a chunk is created from the page's tokens and attached to the
 * room. State events are added first, then each new timeline event. Finally the chunk's token on
 * the paged side moves to the page's end token.
 */
package im.vector.matrix.android.internal.session.room.timeline

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.database.helper.addTimelineEvent
import im.vector.matrix.android.internal.database.mapper.toEntity
import im.vector.matrix.android.internal.database.model.ChunkEntity
import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import im.vector.matrix.android.internal.database.query.create
import im.vector.matrix.android.internal.database.query.find
import im.vector.matrix.android.internal.database.query.getOrCreate
import javax.inject.Inject

/**
 * Writes a page of events that the homeserver gave for a pagination token into the chunk that ends at that token:
 * older events (a backward page, newest first) below it, newer events (a forward page, oldest first) above it.
 */
internal class TokenChunkEventPersistor @Inject constructor(private val monarchy: Monarchy) {

    /**
     * insertInDb only ever returns REACHED_END or SUCCESS.
     */
    enum class Result {
        SHOULD_FETCH_MORE,
        REACHED_END,
        SUCCESS
    }

    fun insertInDb(receivedChunk: TokenChunkEvent, roomId: String, direction: PaginationDirection): Result {
        monarchy.runTransactionSync { realm ->
            val chunk = when (direction) {
                // A backward page continues from the chunk's older side, so the chunk whose
                // prevToken equals start is extended. A null start skips the lookup and creates a
                // new chunk.
                PaginationDirection.BACKWARDS -> receivedChunk.start?.let { ChunkEntity.find(realm, roomId, prevToken = it) }
                PaginationDirection.FORWARDS  -> receivedChunk.start?.let { ChunkEntity.find(realm, roomId, nextToken = it) }
            } ?: (if (direction == PaginationDirection.BACKWARDS) {
                ChunkEntity.create(realm, receivedChunk.end, receivedChunk.start)
            } else {
                ChunkEntity.create(realm, receivedChunk.start, receivedChunk.end)
            }).also {
                // Only a newly created chunk is added to the room's chunk list. The room entity is
                // created if it is not yet stored.
                RoomEntity.getOrCreate(realm, roomId).chunks.add(it)
            }
            // Every state event of the page is copied into the store and linked to the chunk.
            receivedChunk.stateEvents.forEach { chunk.stateEvents.add(realm.copyToRealm(it.toEntity(roomId, SendState.SYNCED))) }
            for (event in receivedChunk.events) {
                // Events without an id, or already present in this chunk, are skipped, so storing
                // the same page twice adds each timeline event once.
                if (event.eventId == null || chunk.timelineEvents.any { it.eventId == event.eventId }) continue
                // Read before this event is inserted. It is 0 when the chunk has no events yet.
                val lowestIndex = chunk.timelineEvents.where().min(TimelineEventEntityFields.DISPLAY_INDEX)?.toInt() ?: 0
                val eventEntity = realm.copyToRealm(event.toEntity(roomId, SendState.SYNCED))
                val timelineEvent = chunk.addTimelineEvent(realm, roomId, eventEntity)
                if (direction == PaginationDirection.BACKWARDS) {
                    // Backward pages arrive newest first, so each event goes one below the current
                    // lowest. For example, with indexes 5 to 9 stored, the first event gets 4 and
                    // the next gets 3; in an empty chunk the first gets -1. Forward events keep
                    // the index that addTimelineEvent gave them.
                    timelineEvent.displayIndex = lowestIndex - 1
                }
            }
            if (direction == PaginationDirection.BACKWARDS) {
                chunk.prevToken = receivedChunk.end
                // An empty backward page marks the chunk's oldest end as reached.
                chunk.isLastBackward = receivedChunk.events.isEmpty()
            } else {
                // A forward page moves only the newer-side token and leaves isLastBackward
                // unchanged.
                chunk.nextToken = receivedChunk.end
            }
        }
        // Decided from all received events, skipped ones included. A page made only of
        // already-known events therefore still reports SUCCESS.
        return if (receivedChunk.events.isEmpty()) Result.REACHED_END else Result.SUCCESS
    }

}
