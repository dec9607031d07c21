/*
 * Finds a room's read marker by room id, and getOrCreate falls back to creating one whose primary
 * key value is the room id.
 */
package im.vector.matrix.android.internal.database.query

import im.vector.matrix.android.internal.database.model.ReadMarkerEntity
import im.vector.matrix.android.internal.database.model.ReadMarkerEntityFields
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.createObject
import io.realm.kotlin.where

internal fun ReadMarkerEntity.Companion.where(realm: Realm, roomId: String): RealmQuery<ReadMarkerEntity> {
    return realm.where<ReadMarkerEntity>().equalTo(ReadMarkerEntityFields.ROOM_ID, roomId)
}

internal fun ReadMarkerEntity.Companion.getOrCreate(realm: Realm, roomId: String): ReadMarkerEntity {
    // Only the creating branch writes, so it needs an open write transaction; the lookup alone
    // does not.
    return where(realm, roomId).findFirst() ?: realm.createObject(roomId)
}
