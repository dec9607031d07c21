/*
 * Compares room summaries with String.CASE_INSENSITIVE_ORDER on their display names; a null
 * summary or name counts as the empty string, so it sorts first.
 */
package im.vector.riotx.features.home.room.list

import im.vector.matrix.android.api.session.room.model.RoomSummary
import javax.inject.Inject

/**
 * Orders rooms by their display name, ignoring case.
 */
class AlphabeticalRoomComparator @Inject constructor() : Comparator<RoomSummary> {

    override fun compare(leftRoomSummary: RoomSummary?, rightRoomSummary: RoomSummary?): Int {
        return String.CASE_INSENSITIVE_ORDER.compare(leftRoomSummary?.displayName.orEmpty(), rightRoomSummary?.displayName.orEmpty())
    }
}
