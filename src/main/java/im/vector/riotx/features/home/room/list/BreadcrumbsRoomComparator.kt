/*
 * Puts rooms with a breadcrumbs index ahead of rooms without one, in ascending index order, and
 * falls back to ChronologicalRoomComparator when both indices are equal.
 */
package im.vector.riotx.features.home.room.list

import im.vector.matrix.android.api.session.room.model.RoomSummary
import javax.inject.Inject

/**
 * Orders the rooms last opened first, in their breadcrumbs order, then the others by their last event.
 */
class BreadcrumbsRoomComparator @Inject constructor(
        private val chronologicalRoomComparator: ChronologicalRoomComparator
) : Comparator<RoomSummary> {

    override fun compare(leftRoomSummary: RoomSummary?, rightRoomSummary: RoomSummary?): Int {
        val leftBreadcrumbsIndex = leftRoomSummary?.breadcrumbsIndex ?: RoomSummary.NOT_IN_BREADCRUMBS
        val rightBreadcrumbsIndex = rightRoomSummary?.breadcrumbsIndex ?: RoomSummary.NOT_IN_BREADCRUMBS
        // Equality is tested first, so two rooms that are both outside the breadcrumbs are ordered
        // by time. Example: indices 0 and 2 give -2, so the first room leads; 3 against
        // NOT_IN_BREADCRUMBS gives -1.
        return when {
            leftBreadcrumbsIndex == rightBreadcrumbsIndex            ->
                chronologicalRoomComparator.compare(leftRoomSummary, rightRoomSummary)
            leftBreadcrumbsIndex == RoomSummary.NOT_IN_BREADCRUMBS   -> 1
            rightBreadcrumbsIndex == RoomSummary.NOT_IN_BREADCRUMBS  -> -1
            else                                                     -> leftBreadcrumbsIndex - rightBreadcrumbsIndex
        }
    }
}
