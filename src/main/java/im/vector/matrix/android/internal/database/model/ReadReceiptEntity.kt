/*
 * Stores one user's receipt: the event it stands on and its timestamp as a Double. The summary
 * back link gives the per-event summaries whose readReceipts list holds this receipt, and it may
 * be empty.
 */
package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/** The latest read receipt of one user in one room. */
internal open class ReadReceiptEntity(@PrimaryKey var primaryKey: String = "",
                                      var eventId: String = "",
                                      var roomId: String = "",
                                      var userId: String = "",
                                      var originServerTs: Double = 0.0
) : RealmObject() {

    @LinkingObjects("readReceipts")
    val summary: RealmResults<ReadReceiptsSummaryEntity>? = null

    companion object
}
