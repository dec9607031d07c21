/*
 * Works out the avatar URL for a room, using the room's state and members as they are stored in
 * the given Realm. It only reads. The caller supplies the open Realm, and RoomSummaryUpdater calls
 * it inside its own update.
 */
package im.vector.matrix.android.internal.session.room

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.CurrentStateEventEntity
import im.vector.matrix.android.internal.database.query.getOrNull
import im.vector.matrix.android.internal.session.room.membership.RoomMemberHelper
import io.realm.Realm
import javax.inject.Inject

/**
 * A room's avatar: its m.room.avatar, else, in a room of two, the other member's avatar.
 */
internal class RoomAvatarResolver @Inject constructor(private val monarchy: Monarchy,
                                                      private val userId: String) {

    /**
     * This runs on the caller's Realm and thread. It opens no instance of its own, so it sees any
     * changes the caller has not yet committed.
     */
    fun resolve(realm: Realm, roomId: String): String? {
        val roomAvatar = CurrentStateEventEntity.getOrNull(realm, roomId, type = EventType.STATE_ROOM_AVATAR, stateKey = "")?.root
        val url = ContentMapper.map(roomAvatar?.content)?.get("url") as? String
        // An avatar event with an empty or missing url counts as having no avatar, so the code
        // falls through to the member-based choice.
        if (!url.isNullOrEmpty()) {
            return url
        }
        val roomMembers = RoomMemberHelper(realm, roomId)
        val members = roomMembers.queryActiveRoomMembersEvent().findAll()
        // With exactly two active members, the code takes the one whose id differs from the
        // session's user. It returns null if that member has no avatar URL.
        if (members.size == 2) {
            return members.firstOrNull { it.userId != userId }?.avatarUrl
        }
        // With one active member, that member's avatar is used, whoever the member is.
        if (members.size == 1) {
            return members.firstOrNull()?.avatarUrl
        }
        // With zero members, or three or more, no avatar is derived from members.
        return null
    }
}
