package im.vector.matrix.android.api.session.room.model

import im.vector.matrix.android.api.session.room.model.relation.PollSummaryContent

import im.vector.matrix.android.api.session.events.model.Content

/** What the room's events say about one event: its reactions by key and its last edit. */
data class EventAnnotationsSummary(
        val eventId: String,
        val reactionsSummary: List<ReactionAggregatedSummary> = emptyList(),
        val editSummary: EditAggregatedSummary? = null,
        val pollResponseSummary: PollResponseAggregatedSummary? = null
)

/** The reactions with one key: how many, whether one is the user's, and the ids of the reaction events. */
data class ReactionAggregatedSummary(
        val key: String,
        val count: Int,
        val addedByMe: Boolean,
        val firstTimestamp: Long,
        val sourceEvents: List<String>,
        val localEchoEvents: List<String>
)

/** The edits of an event: the content of the last one and the ids of the edit events. */
data class EditAggregatedSummary(
        val aggregatedContent: Content?,
        val sourceEvents: List<String>,
        val localEchos: List<String>,
        val lastEditTs: Long
)

/** Each user's last vote on a poll. */
data class PollResponseAggregatedSummary(
        val aggregatedContent: PollSummaryContent?,
        val closedTime: Long?,
        val nbOptions: Int,
        val sourceEvents: List<String>,
        val localEchos: List<String>
)
