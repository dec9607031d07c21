/*
 * Groups the receipts on one event under that event's id. The back link returns the timeline
 * events whose readReceipts field points to this summary.
 */
package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/** The read receipts that stand on one event. */
internal open class ReadReceiptsSummaryEntity(
        @PrimaryKey
        var eventId: String = "",
        var roomId: String = "",
        var readReceipts: RealmList<ReadReceiptEntity> = RealmList()
) : RealmObject() {

    @LinkingObjects("readReceipts")
    val timelineEvent: RealmResults<TimelineEventEntity>? = null

    companion object
}
