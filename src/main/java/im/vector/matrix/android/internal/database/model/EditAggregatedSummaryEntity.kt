package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject

/** The last replacement of an event, and the edit events (remote and local echoes) that led to it. */
internal open class EditAggregatedSummaryEntity(
        var aggregatedContent: String? = null,
        var sourceEvents: RealmList<String> = RealmList(),
        var sourceLocalEchoEvents: RealmList<String> = RealmList(),
        var lastEditTs: Long = 0
) : RealmObject() {
    companion object
}
