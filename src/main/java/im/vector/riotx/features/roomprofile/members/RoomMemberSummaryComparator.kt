/*
 * Gives a fixed order to the members within one category of the member list.
 */
package im.vector.riotx.features.roomprofile.members

import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import javax.inject.Inject

/**
 * Orders members by their display name (their user id when they have none), case ignored.
 */
class RoomMemberSummaryComparator @Inject constructor() : Comparator<RoomMemberSummary> {

    override fun compare(leftRoomMemberSummary: RoomMemberSummary, rightRoomMemberSummary: RoomMemberSummary): Int {
        val left = leftRoomMemberSummary.displayName?.takeIf { it.isNotBlank() } ?: leftRoomMemberSummary.userId
        val right = rightRoomMemberSummary.displayName?.takeIf { it.isNotBlank() } ?: rightRoomMemberSummary.userId
        return String.CASE_INSENSITIVE_ORDER.compare(left.removePrefix("@"), right.removePrefix("@"))
                .takeIf { it != 0 }
                ?: leftRoomMemberSummary.userId.compareTo(rightRoomMemberSummary.userId)
    }
}
