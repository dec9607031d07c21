/*
 * Copies a stored room member summary into its domain form, field by field; the asDomain extension
 * is a shorthand for the same mapping.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.internal.database.model.RoomMemberSummaryEntity

internal object RoomMemberSummaryMapper {

    /**
     * The entity's reason and isDirect fields are not carried over.
     */
    fun map(roomMemberSummaryEntity: RoomMemberSummaryEntity): RoomMemberSummary {
        return RoomMemberSummary(
                userId = roomMemberSummaryEntity.userId,
                avatarUrl = roomMemberSummaryEntity.avatarUrl,
                displayName = roomMemberSummaryEntity.displayName,
                membership = roomMemberSummaryEntity.membership
        )
    }
}

internal fun RoomMemberSummaryEntity.asDomain(): RoomMemberSummary {
    return RoomMemberSummaryMapper.map(this)
}
