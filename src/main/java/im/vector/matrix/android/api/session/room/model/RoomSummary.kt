/*
 * Holds one room's state as a plain immutable value. Only roomId is required and every other field
 * has a default, so a bare summary reads as empty, not joined (membership LEAVE) and absent from
 * the breadcrumbs. The favourite flag is not stored; it is worked out from the tags each time it
 * is read.
 */
package im.vector.matrix.android.api.session.room.model

import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.matrix.android.api.session.room.model.tag.RoomTag
import im.vector.matrix.android.api.session.room.send.UserDraft
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent

/**
 * What the room list shows of a room: its name, avatar, topic, members, unread counts, tags and last message.
 */
data class RoomSummary(
        val roomId: String,
        val displayName: String = "",
        val topic: String = "",
        val avatarUrl: String = "",
        val canonicalAlias: String? = null,
        val aliases: List<String> = emptyList(),
        val isDirect: Boolean = false,
        val joinedMembersCount: Int? = 0,
        val invitedMembersCount: Int? = 0,
        val latestPreviewableEvent: TimelineEvent? = null,
        val otherMemberIds: List<String> = emptyList(),
        val notificationCount: Int = 0,
        val highlightCount: Int = 0,
        val hasUnreadMessages: Boolean = false,
        val tags: List<RoomTag> = emptyList(),
        val userDrafts: List<UserDraft> = emptyList(),
        val membership: Membership = Membership.LEAVE,
        val versioningState: VersioningState = VersioningState.NONE,
        val readMarkerId: String? = null,
        val isEncrypted: Boolean = false,
        val encryptionEventTs: Long? = null,
        val typingRoomMemberIds: List<String> = emptyList(),
        val inviterId: String? = null,
        val breadcrumbsIndex: Int = NOT_IN_BREADCRUMBS,
        val roomEncryptionTrustLevel: RoomEncryptionTrustLevel? = null
) {

    /**
     * Computed on every read by scanning tags for a name equal to m.favourite. A tag's order plays
     * no part, and an empty tag list gives false.
     */
    val isFavorite: Boolean
        get() = tags.any { it.name == RoomTag.ROOM_TAG_FAVOURITE }

    companion object {
        /**
         * Default of breadcrumbsIndex: -1 is no valid list position, so it marks a room that is
         * absent from the breadcrumbs.
         */
        const val NOT_IN_BREADCRUMBS = -1
    }
}
