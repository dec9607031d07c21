package im.vector.riotx.features.home.room.detail.timeline.item

import im.vector.matrix.android.api.session.room.model.ReadReceipt
import im.vector.matrix.android.api.session.room.model.relation.PollSummaryContent
import im.vector.matrix.android.api.session.room.send.SendState

/** What a timeline item shows about its event besides the content: sender, time, reactions, edited mark. */
data class MessageInformationData(
        val eventId: String,
        val senderId: String,
        val sendState: SendState,
        val time: CharSequence? = null,
        val avatarUrl: String?,
        val memberName: CharSequence? = null,
        /** False when the previous event came from the same sender shortly before: no avatar nor name then. */
        val showInformation: Boolean = true,
        val orderedReactionList: List<ReactionInfoData>? = null,
        val hasBeenEdited: Boolean = false,
        /** A poll's votes, each user's last one. */
        val pollResponseSummary: PollSummaryContent? = null,
        /** Who read up to this event, latest first. */
        val readReceipts: List<ReadReceipt> = emptyList()
)

data class ReactionInfoData(
        val key: String,
        val count: Int,
        val addedByMe: Boolean
)
