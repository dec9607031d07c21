/*
 * Builds the content for a user's own read receipt, and writes incoming m.receipt content into the
 * store. Each user has one ReadReceiptEntity per room. When a receipt moves, it leaves the summary
 * of its old event and joins the ReadReceiptsSummaryEntity of the new one. That summary is
 * attached to the timeline event when the event is stored.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.internal.database.model.ReadReceiptEntity
import im.vector.matrix.android.internal.database.model.ReadReceiptsSummaryEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import im.vector.matrix.android.internal.database.query.getOrCreate
import io.realm.Realm
import io.realm.kotlin.where
import javax.inject.Inject

// the content of an m.receipt event: event id -> receipt type -> user id -> {"ts": ...}
typealias ReadReceiptContent = Map<String, Map<String, Map<String, Map<String, Double>>>>

private const val READ_KEY = "m.read"
private const val TIMESTAMP_KEY = "ts"

/**
 * Keeps the latest read receipt of each user of a room, and the receipts that stand on each event.
 */
internal class ReadReceiptHandler @Inject constructor() {

    companion object {

        /**
         * Builds the same shape that handle reads, stamped with the current time in milliseconds
         * as a Double.
         */
        fun createContent(userId: String, eventId: String): ReadReceiptContent {
            return mapOf(
                    eventId to mapOf(
                            READ_KEY to mapOf(
                                    userId to mapOf(
                                            TIMESTAMP_KEY to System.currentTimeMillis().toDouble()
                                    )
                            )
                    )
            )
        }
    }

    fun handle(realm: Realm, roomId: String, content: ReadReceiptContent?) {
        content ?: return
        for ((eventId, receiptDict) in content) {
            // Only m.read receipts are kept; other receipt types in the content are skipped.
            val userIdsDict = receiptDict[READ_KEY] ?: continue
            for ((userId, paramsDict) in userIdsDict) {
                // A missing timestamp counts as 0.0.
                val ts = paramsDict[TIMESTAMP_KEY] ?: 0.0
                val receipt = ReadReceiptEntity.getOrCreate(realm, roomId, userId)
                // A receipt that already points at this event is left alone, including its old
                // timestamp.
                if (receipt.eventId == eventId) {
                    continue
                }
                // The receipt moves from the event it stood on to this one
                receipt.summary?.firstOrNull()?.readReceipts?.remove(receipt)
                receipt.eventId = eventId
                receipt.originServerTs = ts
                // Example: a user's receipt was on $a and now arrives for $b. It is removed from
                // $a's summary, takes $b and the new ts, and is added to $b's summary.
                val summary = ReadReceiptsSummaryEntity.getOrCreate(realm, roomId, eventId)
                summary.readReceipts.add(receipt)
                // If the event is not in the stored timeline, the summary stays unattached to any
                // timeline event.
                realm.where<TimelineEventEntity>()
                        .equalTo(TimelineEventEntityFields.ROOM_ID, roomId)
                        .equalTo(TimelineEventEntityFields.EVENT_ID, eventId)
                        .findFirst()
                        ?.readReceipts = summary
            }
        }
    }
}
