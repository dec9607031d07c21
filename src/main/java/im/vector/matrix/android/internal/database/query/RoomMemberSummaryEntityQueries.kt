/*
 * Queries the member summaries of one room, narrowed to one user when userId is given; with userId
 * null the query returns every member summary of that room.
 */
package im.vector.matrix.android.internal.database.query

import im.vector.matrix.android.internal.database.model.RoomMemberSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomMemberSummaryEntityFields
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where

internal fun RoomMemberSummaryEntity.Companion.where(realm: Realm, roomId: String, userId: String? = null): RealmQuery<RoomMemberSummaryEntity> {
    val query = realm.where<RoomMemberSummaryEntity>()
            .equalTo(RoomMemberSummaryEntityFields.ROOM_ID, roomId)
    if (userId != null) {
        query.equalTo(RoomMemberSummaryEntityFields.USER_ID, userId)
    }
    return query
}
