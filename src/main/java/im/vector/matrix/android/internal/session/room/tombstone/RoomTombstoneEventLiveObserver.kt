/*
 * Watches stored room tombstone events and updates the versioning state of the rooms they replace.
 * Only the insertions in each change set are read. Each insertion becomes a pair of the tombstoned
 * room's id and the replacement room id taken from the event content. All pairs are written in one
 * transaction, and the membership stored for each replacement room decides between joined and not
 * joined.
 */
package im.vector.matrix.android.internal.session.room.tombstone

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.VersioningState
import im.vector.matrix.android.api.session.room.model.tombstone.RoomTombstoneContent
import im.vector.matrix.android.internal.database.RealmLiveEntityObserver
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.database.query.whereType
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import javax.inject.Inject

/**
 * When a room is replaced (m.room.tombstone), marks it as upgraded, and as joined when the user is in the new room.
 */
internal class RoomTombstoneEventLiveObserver @Inject constructor(realmConfiguration: RealmConfiguration)
    : RealmLiveEntityObserver<EventEntity>(realmConfiguration) {

    override val query = Monarchy.Query<EventEntity> {
        // Matches tombstone events of every room, not of one room.
        EventEntity.whereType(it, type = EventType.STATE_ROOM_TOMBSTONE)
    }

    /**
     * Modified and deleted entries of the change set are ignored.
     */
    override fun onChange(results: RealmResults<EventEntity>, changeSet: OrderedCollectionChangeSet) {
        val tombstones = changeSet.insertions
                .asSequence()
                .mapNotNull { results[it] }
                .mapNotNull { event ->
                    val replacement = ContentMapper.map(event.content).toModel<RoomTombstoneContent>()?.replacementRoomId
                    replacement?.let { event.roomId to it }
                }
                .toList()
        // Skips opening a Realm instance when no insertion names a replacement room.
        if (tombstones.isEmpty()) {
            return
        }
        // The write goes through a separately opened instance, which use closes after the
        // transaction.
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                tombstones.forEach { (roomId, replacementRoomId) ->
                    val joined = RoomSummaryEntity.where(it, replacementRoomId).findFirst()?.membership == Membership.JOIN
                    // When the old room has no stored summary, nothing is written for that pair.
                    RoomSummaryEntity.where(it, roomId).findFirst()?.versioningState =
                            if (joined) VersioningState.UPGRADED_ROOM_JOINED else VersioningState.UPGRADED_ROOM_NOT_JOINED
                }
            }
        }
    }
}
