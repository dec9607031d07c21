package im.vector.matrix.android.api.session.room.model

/**
 * Contains summary information for a member.
 */
data class RoomMemberSummary(
        val membership: Membership,
        val userId: String,
        val displayName: String? = null,
        val avatarUrl: String? = null
)
