/*
 * Keyed by the annotated event's id, this holds the aggregated reactions (one entry per key), the
 * edit summary, the references summary and the poll responses that other events make about that
 * event.
 */
package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** What other events say about one event: reactions, edits, references and poll responses. */
internal open class EventAnnotationsSummaryEntity(
        @PrimaryKey
        var eventId: String = "",
        var roomId: String? = null,
        var reactionsSummary: RealmList<ReactionAggregatedSummaryEntity> = RealmList(),
        var editSummary: EditAggregatedSummaryEntity? = null,
        var referencesSummaryEntity: ReferencesAggregatedSummaryEntity? = null,
        var pollResponseSummary: PollResponseAggregatedSummaryEntity? = null
) : RealmObject() {
    companion object
}
