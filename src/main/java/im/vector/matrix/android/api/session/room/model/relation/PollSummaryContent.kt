package im.vector.matrix.android.api.session.room.model.relation

/**
 * The responses to a poll, as the store aggregates them: each user's last vote, and the option that the user of the
 * session chose ([myVote], an index into the poll's options).
 */
data class PollSummaryContent(
        val myVote: Int? = null,
        val votes: List<VoteInfo> = emptyList()
)

data class VoteInfo(
        val userId: String,
        val optionIndex: Int,
        val voteTimestamp: Long
)
