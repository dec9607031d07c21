/*
 * Turns one m.room.member state event into a stored member summary for the room. For a join it
 * also stores a user with the event's name and avatar. handle returns false and writes nothing for
 * other event types, for a missing state key, or for content that doesn't parse. It returns true
 * once the writes are queued. Its callers run it inside a write transaction on the given Realm.
 */
package im.vector.matrix.android.internal.session.room.membership

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomMemberContent
import im.vector.matrix.android.internal.database.model.RoomMemberSummaryEntity
import im.vector.matrix.android.internal.database.model.UserEntity
import io.realm.Realm
import javax.inject.Inject

/**
 * Keeps the room's member summaries, and the users known to the session, in step with its m.room.member events.
 */
internal class RoomMemberEventHandler @Inject constructor() {

    fun handle(realm: Realm, roomId: String, event: Event): Boolean {
        if (event.type != EventType.STATE_ROOM_MEMBER) {
            return false
        }
        val userId = event.stateKey ?: return false
        val roomMember = event.content.toModel<RoomMemberContent>() ?: return false
        // The key joins the room id and the user id, so a later event for the same user in the
        // same room overwrites this row.
        val summary = RoomMemberSummaryEntity(
                primaryKey = "${roomId}_$userId",
                userId = userId,
                roomId = roomId,
                displayName = roomMember.displayName,
                avatarUrl = roomMember.avatarUrl,
                reason = roomMember.reason,
                isDirect = roomMember.isDirect
        ).apply { membership = roomMember.membership }
        realm.insertOrUpdate(summary)
        if (roomMember.membership == Membership.JOIN) {
            // A missing name or avatar is stored as an empty string. Memberships other than join
            // leave the user row untouched.
            realm.insertOrUpdate(UserEntity(userId, roomMember.displayName ?: "", roomMember.avatarUrl ?: ""))
        }
        return true
    }
}
