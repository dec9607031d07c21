/*
 * Builds the direct-chat mapping in the shape m.direct uses, from the local room summaries. It
 * opens its own Realm on the session database.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntityFields
import im.vector.matrix.android.internal.di.SessionDatabase
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import javax.inject.Inject

internal class DirectChatsHelper @Inject constructor(@SessionDatabase private val realmConfiguration: RealmConfiguration) {

    /**
     * The direct chats that the session knows, as m.direct holds them: the other user's id -> the ids of the rooms,
     * leaving out [filterRoomId].
     */
    fun getLocalUserAccount(filterRoomId: String? = null): MutableMap<String, MutableList<String>> {
        // use closes the Realm after the query. directUserId is known to be non-null, because the
        // query kept only summaries that have one. Only joined or invited rooms count. Rooms of
        // the same user are grouped together, so !a and !b with @bob give {@bob: [!a, !b]}.
        return Realm.getInstance(realmConfiguration).use { realm ->
            realm.where<RoomSummaryEntity>()
                    .equalTo(RoomSummaryEntityFields.IS_DIRECT, true)
                    .isNotNull(RoomSummaryEntityFields.DIRECT_USER_ID)
                    .findAll()
                    .filter { it.roomId != filterRoomId && (it.membership == Membership.JOIN || it.membership == Membership.INVITE) }
                    .groupByTo(mutableMapOf(), { it.directUserId!! }, { it.roomId })
        }
    }
}
