package im.vector.riotx.features.home.room.list

import im.vector.matrix.android.api.session.room.model.RoomSummary
import javax.inject.Inject

/**
 * Orders rooms by their last event, most recent first; rooms with no event come last.
 */
class ChronologicalRoomComparator @Inject constructor() : Comparator<RoomSummary> {

    override fun compare(leftRoomSummary: RoomSummary?, rightRoomSummary: RoomSummary?): Int {
        val leftTimestamp = leftRoomSummary?.latestPreviewableEvent?.root?.originServerTs ?: 0
        val rightTimestamp = rightRoomSummary?.latestPreviewableEvent?.root?.originServerTs ?: 0
        return rightTimestamp.compareTo(leftTimestamp)
    }
}
