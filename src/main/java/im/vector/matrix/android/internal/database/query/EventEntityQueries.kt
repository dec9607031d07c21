/*
 * Builds Realm queries over stored events, either by event id or by type.
 */
package im.vector.matrix.android.internal.database.query

import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.EventEntityFields
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where

internal fun EventEntity.Companion.where(realm: Realm, eventId: String): RealmQuery<EventEntity> {
    return realm.where<EventEntity>().equalTo(EventEntityFields.EVENT_ID, eventId)
}

/**
 * A null roomId leaves the room unfiltered, so the query spans every room; for example,
 * whereType(realm, type) matches that type in all rooms.
 */
internal fun EventEntity.Companion.whereType(realm: Realm, type: String, roomId: String? = null): RealmQuery<EventEntity> {
    val query = realm.where<EventEntity>().equalTo(EventEntityFields.TYPE, type)
    if (roomId != null) {
        query.equalTo(EventEntityFields.ROOM_ID, roomId)
    }
    return query
}
