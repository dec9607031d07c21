/*
 * Queries rooms by id or by membership, and getOrCreate returns the room with a given id, creating
 * it keyed by that id when it is missing.
 */
package im.vector.matrix.android.internal.database.query

import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.model.RoomEntityFields
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.createObject
import io.realm.kotlin.where

internal fun RoomEntity.Companion.where(realm: Realm, roomId: String): RealmQuery<RoomEntity> {
    return realm.where<RoomEntity>().equalTo(RoomEntityFields.ROOM_ID, roomId)
}

/**
 * Compares the stored membership string to the enum constant's name; a null membership applies no
 * filter and matches every room.
 */
internal fun RoomEntity.Companion.where(realm: Realm, membership: Membership? = null): RealmQuery<RoomEntity> {
    val query = realm.where<RoomEntity>()
    if (membership != null) {
        query.equalTo(RoomEntityFields.MEMBERSHIP_STR, membership.name)
    }
    return query
}

internal fun RoomEntity.Companion.getOrCreate(realm: Realm, roomId: String): RoomEntity {
    return where(realm, roomId).findFirst() ?: realm.createObject(roomId)
}
