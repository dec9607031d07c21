/*
 * Works out the name to show for a room from what the store holds, following a fixed order of
 * fallbacks. resolve tries the room name state event first, then the canonical alias. For an
 * invite it uses text naming the inviter. Otherwise it builds a name from the other members, led
 * by the summary's heroes when there are any. resolveName adds a member's user id when their
 * display name clashes with another member's.
 */
package im.vector.matrix.android.internal.session.room.membership

import android.content.Context
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.R
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.session.room.model.RoomNameContent
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.CurrentStateEventEntity
import im.vector.matrix.android.internal.database.model.RoomMemberSummaryEntityFields
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.getOrNull
import im.vector.matrix.android.internal.database.query.where
import io.realm.Realm
import javax.inject.Inject

/**
 * Names a room: by its m.room.name, else its canonical alias, else its members (the summary's heroes first).
 */
internal class RoomDisplayNameResolver @Inject constructor(private val context: Context,
                                                           private val monarchy: Monarchy,
                                                           private val userId: String) {

    fun resolve(realm: Realm, roomId: String): CharSequence {
        // The state key is empty, the key under which these state events are read. A missing event
        // or missing content gives a null name, and the code falls through to the next step.
        val roomName = CurrentStateEventEntity.getOrNull(realm, roomId, type = EventType.STATE_ROOM_NAME, stateKey = "")?.root
        val name = ContentMapper.map(roomName?.content).toModel<RoomNameContent>()?.name
        // An empty name counts as no name, so the alias is tried next.
        if (!name.isNullOrEmpty()) {
            return name
        }
        val canonicalAlias = CurrentStateEventEntity.getOrNull(realm, roomId, type = EventType.STATE_ROOM_CANONICAL_ALIAS, stateKey = "")?.root
        // The alias is read from the raw content map, and a value that is not a string is ignored.
        val alias = ContentMapper.map(canonicalAlias?.content)?.get("alias") as? String
        if (!alias.isNullOrEmpty()) {
            return alias
        }
        val roomMembers = RoomMemberHelper(realm, roomId)
        val roomSummary = RoomSummaryEntity.where(realm, roomId).findFirst()
        // An invite skips the member list entirely. The text names the inviter by display name, or
        // by user id if there is none, and falls back to generic invite text when the inviter has
        // no stored summary.
        if (roomSummary?.membership == Membership.INVITE) {
            val inviter = roomSummary.inviterId?.let { roomMembers.getLastRoomMember(it) }
            return if (inviter != null) {
                context.getString(R.string.room_displayname_invite_from, inviter.displayName ?: inviter.userId)
            } else {
                context.getString(R.string.room_displayname_room_invite)
            }
        }
        // These are the joined and invited members other than the current user.
        val otherMembers = roomMembers.queryActiveRoomMembersEvent()
                .notEqualTo(RoomMemberSummaryEntityFields.USER_ID, userId)
                .findAll()
                .map { it.asDomain() }
        val heroes = roomSummary?.heroes.orEmpty()
        val members = if (heroes.isNotEmpty()) {
            // Heroes keep the summary's order. A hero with no stored summary becomes a bare joined
            // summary holding only its id, so resolveName shows that id.
            heroes.map { hero -> otherMembers.find { it.userId == hero } ?: RoomMemberSummary(Membership.JOIN, hero) }
        } else {
            otherMembers
        }
        val names = members.map { resolveName(it, otherMembers) }
        // Example: the names [Alice, Bob, Carol] give the plural string filled with Alice and 2.
        // Two names fill the two-member string, and no names give the empty-room string.
        return when (names.size) {
            0 -> context.getString(R.string.room_displayname_empty_room)
            1 -> names[0]
            2 -> context.getString(R.string.room_displayname_two_members, names[0], names[1])
            else -> context.resources.getQuantityString(R.plurals.room_displayname_three_and_more_members,
                    names.size - 1, names[0], names.size - 1)
        }
    }

    /** A member's display name, with their user id when another member has the same name. */
    private fun resolveName(member: RoomMemberSummary, members: List<RoomMemberSummary>): String {
        val displayName = member.displayName
        return when {
            displayName.isNullOrEmpty() -> member.userId
            // The count runs over otherMembers, not over the heroes. So two members both named
            // Alice each show as Alice followed by their own user id in parentheses.
            members.count { it.displayName == displayName } > 1 -> "$displayName (${member.userId})"
            else -> displayName
        }
    }
}
