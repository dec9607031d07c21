/*
 * Builds queries over the member summaries of one room, using a Realm that the caller owns and
 * must keep open while the results are read. The base query selects the room. The joined, invited
 * and active queries narrow it by membership, and the counts and the id list run those queries.
 */
package im.vector.matrix.android.internal.session.room.membership

import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.model.RoomMemberSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomMemberSummaryEntityFields
import im.vector.matrix.android.internal.database.query.where
import io.realm.Realm
import io.realm.RealmQuery

/**
 * Reads the members of one room from the store.
 */
internal class RoomMemberHelper(private val realm: Realm, private val roomId: String) {

    /**
     * findFirst returns the first matching summary, or null when the user has none in this room.
     */
    fun getLastRoomMember(userId: String): RoomMemberSummaryEntity? {
        return RoomMemberSummaryEntity.where(realm, roomId, userId).findFirst()
    }

    /**
     * A null or empty name counts as unique. Otherwise the name is unique only when exactly one
     * summary in the room carries it, whatever that member's membership, so a name nobody holds is
     * not unique.
     */
    fun isUniqueDisplayName(displayName: String?): Boolean {
        if (displayName.isNullOrEmpty()) {
            return true
        }
        return RoomMemberSummaryEntity.where(realm, roomId)
                .equalTo(RoomMemberSummaryEntityFields.DISPLAY_NAME, displayName)
                .findAll()
                .size == 1
    }

    fun queryRoomMembersEvent(): RealmQuery<RoomMemberSummaryEntity> {
        return RoomMemberSummaryEntity.where(realm, roomId)
    }

    fun queryJoinedRoomMembersEvent(): RealmQuery<RoomMemberSummaryEntity> {
        return queryRoomMembersEvent().equalTo(RoomMemberSummaryEntityFields.MEMBERSHIP_STR, Membership.JOIN.name)
    }

    fun queryInvitedRoomMembersEvent(): RealmQuery<RoomMemberSummaryEntity> {
        return queryRoomMembersEvent().equalTo(RoomMemberSummaryEntityFields.MEMBERSHIP_STR, Membership.INVITE.name)
    }

    fun queryActiveRoomMembersEvent(): RealmQuery<RoomMemberSummaryEntity> {
        // The group keeps the or between join and invite from widening the room filter.
        return queryRoomMembersEvent()
                .beginGroup()
                .equalTo(RoomMemberSummaryEntityFields.MEMBERSHIP_STR, Membership.JOIN.name)
                .or()
                .equalTo(RoomMemberSummaryEntityFields.MEMBERSHIP_STR, Membership.INVITE.name)
                .endGroup()
    }

    fun getNumberOfJoinedMembers(): Int {
        return queryJoinedRoomMembersEvent().findAll().size
    }

    fun getNumberOfInvitedMembers(): Int {
        return queryInvitedRoomMembersEvent().findAll().size
    }

    /**
     * Makes two queries. Members who left or were banned are not counted.
     */
    fun getNumberOfMembers(): Int {
        return getNumberOfJoinedMembers() + getNumberOfInvitedMembers()
    }

    /** The ids of the joined and invited members, other than [excludedUserId]. */
    fun getActiveRoomMemberIds(excludedUserId: String): List<String> {
        // The excluded user is filtered out after the query has run.
        return queryActiveRoomMembersEvent().findAll().map { it.userId }.filter { it != excludedUserId }
    }
}
