package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject

/** The count of one reaction key on an event, and the reaction events (remote and local echoes) behind it. */
internal open class ReactionAggregatedSummaryEntity(
        var key: String = "",
        var count: Int = 0,
        var addedByMe: Boolean = false,
        var firstTimestamp: Long = 0,
        var sourceEvents: RealmList<String> = RealmList(),
        var sourceLocalEcho: RealmList<String> = RealmList()
) : RealmObject() {
    companion object
}
