/*
 * Finds timeline events of one room by one or several event ids, and finds the newest event of the
 * room's live chunk, which latestEvent takes from the chunk that findLastForwardChunkOfRoom
 * returns.
 */
package im.vector.matrix.android.internal.database.query

import im.vector.matrix.android.internal.database.model.ChunkEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.where

internal fun TimelineEventEntity.Companion.where(realm: Realm, roomId: String, eventId: String): RealmQuery<TimelineEventEntity> {
    return realm.where<TimelineEventEntity>()
            .equalTo(TimelineEventEntityFields.ROOM_ID, roomId)
            .equalTo(TimelineEventEntityFields.EVENT_ID, eventId)
}

internal fun TimelineEventEntity.Companion.where(realm: Realm, roomId: String, eventIds: List<String>): RealmQuery<TimelineEventEntity> {
    return realm.where<TimelineEventEntity>()
            .equalTo(TimelineEventEntityFields.ROOM_ID, roomId)
            .`in`(TimelineEventEntityFields.EVENT_ID, eventIds.toTypedArray())
}

/** The newest event of the room's live chunk, optionally of one of [filterTypes]. */
internal fun TimelineEventEntity.Companion.latestEvent(realm: Realm, roomId: String, filterTypes: List<String> = emptyList()): TimelineEventEntity? {
    // A room without a last forward chunk has no latest event, so the function returns null.
    val liveChunk = ChunkEntity.findLastForwardChunkOfRoom(realm, roomId) ?: return null
    // Querying the chunk's own event list limits the search to that chunk.
    val query = liveChunk.timelineEvents.where()
    // Filters on the type of each event's root event; an empty list keeps every type.
    if (filterTypes.isNotEmpty()) {
        query.`in`(TimelineEventEntityFields.ROOT.TYPE, filterTypes.toTypedArray())
    }
    // Sorting by display index in descending order puts the newest event first; with indexes 3, 7
    // and 5, the event at 7 is returned.
    return query.sort(TimelineEventEntityFields.DISPLAY_INDEX, Sort.DESCENDING).findFirst()
}
