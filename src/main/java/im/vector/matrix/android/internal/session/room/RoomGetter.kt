/*
 * Finds rooms for callers by reading the local Realm store. When a matching stored record exists,
 * it hands the room id to RoomFactory. Each lookup opens its own Realm instance from Monarchy's
 * configuration, and the use block closes it before returning. Only the id crosses out of that
 * block.
 */
package im.vector.matrix.android.internal.session.room

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.Room
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntityFields
import im.vector.matrix.android.internal.database.query.where
import io.realm.Realm
import javax.inject.Inject

internal interface RoomGetter {
    fun getRoom(roomId: String): Room?

    fun getDirectRoomWith(otherUserId: String): Room?
}

internal class DefaultRoomGetter @Inject constructor(private val monarchy: Monarchy,
                                                     private val roomFactory: RoomFactory) : RoomGetter {

    /**
     * The result is non-null only when a RoomEntity with this id is stored. If the room is not yet
     * in the store, the result is null instead of a Room for an unknown id.
     */
    override fun getRoom(roomId: String): Room? {
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            RoomEntity.where(realm, roomId).findFirst()?.let { roomFactory.create(roomId) }
        }
    }

    /**
     * All three filters must match: the summary is flagged direct, its direct user is otherUserId,
     * and the session user's membership is JOIN. A room that is only invited or has been left is
     * not returned. If several rooms match, findFirst takes whichever comes first in Realm's
     * order.
     */
    override fun getDirectRoomWith(otherUserId: String): Room? {
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            RoomSummaryEntity.where(realm)
                    .equalTo(RoomSummaryEntityFields.IS_DIRECT, true)
                    .equalTo(RoomSummaryEntityFields.DIRECT_USER_ID, otherUserId)
                    .equalTo(RoomSummaryEntityFields.MEMBERSHIP_STR, Membership.JOIN.name)
                    .findFirst()
                    ?.let { roomFactory.create(it.roomId) }
        }
    }
}
