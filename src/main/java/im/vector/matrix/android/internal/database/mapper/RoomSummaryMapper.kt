/*
 * Builds the domain room summary from a stored one. It converts the tags, the drafts, and the
 * latest previewable event (through the injected timeline event mapper), and copies everything
 * else. Realm lists are copied into plain lists with toList, so the result does not hold live list
 * references.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.tag.RoomTag
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import javax.inject.Inject

internal class RoomSummaryMapper @Inject constructor(private val timelineEventMapper: TimelineEventMapper) {

    fun map(roomSummaryEntity: RoomSummaryEntity): RoomSummary {
        // Each stored tag becomes a RoomTag with the same name and order; a missing order stays
        // null.
        val tags = roomSummaryEntity.tags.map {
            RoomTag(it.tagName, it.tagOrder)
        }
        // The preview event is mapped with buildReadReceipts set to false, so it carries an empty
        // receipt list and no user lookups are made for it; a summary with no latest event gives
        // null.
        val latestEvent = roomSummaryEntity.latestPreviewableEvent?.let {
            timelineEventMapper.map(it, buildReadReceipts = false)
        }
        // A null display name, topic or avatar becomes an empty string, while the canonical alias,
        // inviter and read marker stay nullable. A summary with no drafts entity, or with null
        // drafts, yields an empty draft list through orEmpty.
        return RoomSummary(
                roomId = roomSummaryEntity.roomId,
                displayName = roomSummaryEntity.displayName ?: "",
                topic = roomSummaryEntity.topic ?: "",
                avatarUrl = roomSummaryEntity.avatarUrl ?: "",
                canonicalAlias = roomSummaryEntity.canonicalAlias,
                aliases = roomSummaryEntity.aliases.toList(),
                isDirect = roomSummaryEntity.isDirect,
                joinedMembersCount = roomSummaryEntity.joinedMembersCount,
                invitedMembersCount = roomSummaryEntity.invitedMembersCount,
                latestPreviewableEvent = latestEvent,
                otherMemberIds = roomSummaryEntity.otherMemberIds.toList(),
                notificationCount = roomSummaryEntity.notificationCount,
                highlightCount = roomSummaryEntity.highlightCount,
                hasUnreadMessages = roomSummaryEntity.hasUnreadMessages,
                tags = tags,
                userDrafts = roomSummaryEntity.userDrafts?.userDrafts?.map { DraftMapper.map(it) }.orEmpty(),
                membership = roomSummaryEntity.membership,
                versioningState = roomSummaryEntity.versioningState,
                readMarkerId = roomSummaryEntity.readMarkerId,
                isEncrypted = roomSummaryEntity.isEncrypted,
                encryptionEventTs = roomSummaryEntity.encryptionEventTs,
                typingRoomMemberIds = roomSummaryEntity.typingUserIds.toList(),
                inviterId = roomSummaryEntity.inviterId,
                breadcrumbsIndex = roomSummaryEntity.breadcrumbsIndex,
                roomEncryptionTrustLevel = roomSummaryEntity.roomEncryptionTrustLevel
        )
    }
}
