/*
 * Reads and creates per-user read receipts and per-event receipt summaries. A receipt is keyed by
 * buildPrimaryKey, which joins the room and user ids, so where and getOrCreate agree on the key; a
 * summary is keyed by its event id.
 */
package im.vector.matrix.android.internal.database.query

import im.vector.matrix.android.internal.database.model.ReadReceiptEntity
import im.vector.matrix.android.internal.database.model.ReadReceiptEntityFields
import im.vector.matrix.android.internal.database.model.ReadReceiptsSummaryEntity
import im.vector.matrix.android.internal.database.model.ReadReceiptsSummaryEntityFields
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.createObject
import io.realm.kotlin.where

internal fun ReadReceiptEntity.Companion.where(realm: Realm, roomId: String, userId: String): RealmQuery<ReadReceiptEntity> {
    return realm.where<ReadReceiptEntity>()
            .equalTo(ReadReceiptEntityFields.PRIMARY_KEY, buildPrimaryKey(roomId, userId))
}

/**
 * Sets roomId and userId only on a new receipt; an existing one is returned unchanged.
 */
internal fun ReadReceiptEntity.Companion.getOrCreate(realm: Realm, roomId: String, userId: String): ReadReceiptEntity {
    return where(realm, roomId, userId).findFirst()
            ?: realm.createObject<ReadReceiptEntity>(buildPrimaryKey(roomId, userId)).apply {
                this.roomId = roomId
                this.userId = userId
            }
}

internal fun ReadReceiptsSummaryEntity.Companion.where(realm: Realm, eventId: String): RealmQuery<ReadReceiptsSummaryEntity> {
    return realm.where<ReadReceiptsSummaryEntity>().equalTo(ReadReceiptsSummaryEntityFields.EVENT_ID, eventId)
}

internal fun ReadReceiptsSummaryEntity.Companion.getOrCreate(realm: Realm, roomId: String, eventId: String): ReadReceiptsSummaryEntity {
    // An existing summary is matched by event id alone and returned as is, so roomId only takes
    // effect when the summary is first created.
    return where(realm, eventId).findFirst()
            ?: realm.createObject<ReadReceiptsSummaryEntity>(eventId).apply { this.roomId = roomId }
}

private fun buildPrimaryKey(roomId: String, userId: String) = "${roomId}_$userId"
