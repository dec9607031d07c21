/*
 * Keeps, for one event, the ids of the events that reference it, with remote and local echo ids
 * held apart, plus a content text.
 */
package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject

/** The events that reference one event (m.reference relations). */
internal open class ReferencesAggregatedSummaryEntity(
        var eventId: String = "",
        var content: String? = null,
        var sourceEvents: RealmList<String> = RealmList(),
        var sourceLocalEcho: RealmList<String> = RealmList()
) : RealmObject() {
    companion object
}
