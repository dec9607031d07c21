package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects

/**
 * A run of contiguous timeline events of a room, between the pagination tokens [prevToken] (older side) and
 * [nextToken] (newer side). The live chunk is the one with [isLastForward] set.
 */
internal open class ChunkEntity(@Index var prevToken: String? = null,
                                @Index var nextToken: String? = null,
                                var stateEvents: RealmList<EventEntity> = RealmList(),
                                var timelineEvents: RealmList<TimelineEventEntity> = RealmList(),
                                @Index var isLastForward: Boolean = false,
                                @Index var isLastBackward: Boolean = false
) : RealmObject() {

    @LinkingObjects("chunks")
    val room: RealmResults<RoomEntity>? = null

    companion object
}
