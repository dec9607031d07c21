package im.vector.matrix.android.api.session.group.model

import im.vector.matrix.android.api.session.room.model.Membership

/**
 * What the session knows of a group (community).
 */
data class GroupSummary(
        val groupId: String,
        val membership: Membership,
        val displayName: String = "",
        val shortDescription: String = "",
        val avatarUrl: String = "",
        val roomIds: List<String> = emptyList(),
        val userIds: List<String> = emptyList()
)
