/*
 * Watches the stored room-create state events through a live Realm query. On each change, it reads
 * the predecessor room id from the newly inserted events. In one write transaction, it then sets
 * the summary of each predecessor room to UPGRADED_ROOM_JOINED.
 */
package im.vector.matrix.android.internal.session.room.create

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.VersioningState
import im.vector.matrix.android.internal.database.RealmLiveEntityObserver
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.whereType
import im.vector.matrix.android.internal.database.query.where
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import javax.inject.Inject

/**
 * When the user joins a room that replaces another (its m.room.create names a predecessor), marks the old room as
 * upgraded and joined.
 */
internal class RoomCreateEventLiveObserver @Inject constructor(realmConfiguration: RealmConfiguration)
    : RealmLiveEntityObserver<EventEntity>(realmConfiguration) {

    override val query = Monarchy.Query<EventEntity> {
        // Every stored event of the room-create type is watched, whatever room it belongs to.
        EventEntity.whereType(it, type = EventType.STATE_ROOM_CREATE)
    }

    override fun onChange(results: RealmResults<EventEntity>, changeSet: OrderedCollectionChangeSet) {
        // Only insertions are read, so edits to events already stored are ignored. Events with no
        // predecessor, or where predecessor is not a map or room_id is not a string, are skipped.
        val predecessorRoomIds = changeSet.insertions
                .asSequence()
                .mapNotNull { results[it] }
                .mapNotNull { (ContentMapper.map(it.content)?.get("predecessor") as? Map<*, *>)?.get("room_id") as? String }
                .toList()
        // When nothing relevant was inserted, this returns early, so no Realm is opened and no
        // empty transaction is committed.
        if (predecessorRoomIds.isEmpty()) {
            return
        }
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                predecessorRoomIds.forEach { roomId ->
                    RoomSummaryEntity.where(it, roomId).findFirst()?.versioningState = VersioningState.UPGRADED_ROOM_JOINED
                }
            }
        }
    }
}
