/*
 * Copies a stored annotations summary into the domain model, converting reactions, edit and poll
 * summaries one by one. Edit and poll summaries stay null when absent.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.room.model.EditAggregatedSummary
import im.vector.matrix.android.api.session.room.model.EventAnnotationsSummary
import im.vector.matrix.android.api.session.room.model.PollResponseAggregatedSummary
import im.vector.matrix.android.api.session.room.model.ReactionAggregatedSummary
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntity
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.api.session.room.model.relation.PollSummaryContent

internal object EventAnnotationsSummaryMapper {

    private val pollSummaryAdapter = MoshiProvider.providesMoshi().adapter(PollSummaryContent::class.java)

    fun map(entity: EventAnnotationsSummaryEntity): EventAnnotationsSummary {
        return EventAnnotationsSummary(
                eventId = entity.eventId,
                reactionsSummary = entity.reactionsSummary.map {
                    // toList copies each Realm list into a plain Kotlin list, so the result does
                    // not hold live database collections.
                    ReactionAggregatedSummary(it.key, it.count, it.addedByMe, it.firstTimestamp, it.sourceEvents.toList(), it.sourceLocalEcho.toList())
                },
                editSummary = entity.editSummary?.let {
                    // The aggregated edit content is stored as JSON text and parsed back into a
                    // map.
                    EditAggregatedSummary(ContentMapper.map(it.aggregatedContent), it.sourceEvents.toList(), it.sourceLocalEchoEvents.toList(), it.lastEditTs)
                },
                pollResponseSummary = entity.pollResponseSummary?.let {
                    // A null aggregatedContent gives a null poll summary content, while the other
                    // poll fields are still copied.
                    PollResponseAggregatedSummary(it.aggregatedContent?.let { json -> pollSummaryAdapter.fromJson(json) }, it.closedTime, it.nbOptions,
                            it.sourceEvents.toList(), it.sourceLocalEchoEvents.toList())
                }
        )
    }
}
