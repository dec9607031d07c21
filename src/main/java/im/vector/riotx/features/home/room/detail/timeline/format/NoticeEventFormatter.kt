/*
 * Produces the notice text for room state changes from the event's type and content, and returns
 * null for any event it has no text for. Membership events go through formatRoomMemberEvent, which
 * compares the new membership with the one in the previous content. A join that follows a join is
 * read as a display-name change, handled by formatDisplayNameChange. Empty name or topic values
 * read as removals.
 */
package im.vector.riotx.features.home.room.detail.timeline.format

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * Says in words what a state event changed in a room: its creation, name, topic, avatar, encryption and members.
 */
class NoticeEventFormatter @Inject constructor(private val sessionHolder: ActiveSessionHolder,
                                               private val sp: StringProvider) {

    /**
     * The notice of [event], sent by [senderName], or null when the event is no notice.
     */
    fun format(event: Event, senderName: String?): CharSequence? {
        // The sender falls back to their id, then to an empty string.
        val sender = senderName ?: event.senderId ?: ""
        val content = event.content.orEmpty()
        // A name or topic that is missing, not a string, or empty gives the removed notice rather
        // than null.
        return when (event.type) {
            "m.room.create"     -> sp.getString(R.string.notice_room_created, sender)
            "m.room.name"       -> (content["name"] as? String)?.takeIf { it.isNotEmpty() }
                    ?.let { sp.getString(R.string.notice_room_name_changed, sender, it) }
                    ?: sp.getString(R.string.notice_room_name_removed, sender)
            "m.room.topic"      -> (content["topic"] as? String)?.takeIf { it.isNotEmpty() }
                    ?.let { sp.getString(R.string.notice_room_topic_changed, sender, it) }
                    ?: sp.getString(R.string.notice_room_topic_removed, sender)
            "m.room.avatar"     -> sp.getString(R.string.notice_room_avatar_changed, sender)
            "m.room.encryption" -> sp.getString(R.string.notice_end_to_end, sender)
            "m.room.member"     -> formatRoomMemberEvent(event, sender)
            else                -> null
        }
    }

    private fun formatRoomMemberEvent(event: Event, senderName: String): String? {
        val content = event.content.orEmpty()
        val prevContent = event.prevContent.orEmpty()
        // The state key is the member whose membership changed; without one there is no notice.
        val targetId = event.stateKey ?: return null
        // The target's new display name when it has one, else their id.
        val targetName = (content["displayname"] as? String) ?: targetId
        val membership = content["membership"] as? String
        val prevMembership = prevContent["membership"] as? String
        // Membership values other than invite, join, leave and ban give null.
        return when (membership) {
            "invite" -> if (targetId == sessionHolder.getSafeActiveSession()?.myUserId) {
                // An invite of the signed-in user reads as an invite to you; with no active
                // session the ids never match, so the general invite notice is used.
                sp.getString(R.string.notice_room_invite_you, senderName)
            } else {
                sp.getString(R.string.notice_room_invite, senderName, targetName)
            }
            "join"   -> if (prevMembership == "join") {
                // A join after a join gets a notice only when the display name changed; any other
                // change within the join returns null.
                formatDisplayNameChange(targetId, prevContent["displayname"] as? String, content["displayname"] as? String)
            } else {
                // Any join that doesn't follow a join, e.g. after an invite or a leave, reads as
                // joining.
                sp.getString(R.string.notice_room_join, targetName)
            }
            "leave"  -> when {
                // The branches are tried in order. Leaving by oneself, unless invited before, is a
                // leave; after an invite it is a rejection, whoever sent it; after a ban it is an
                // unban; any other leave is a kick.
                event.senderId == targetId && prevMembership != "invite" -> sp.getString(R.string.notice_room_leave, targetName)
                prevMembership == "invite" -> sp.getString(R.string.notice_room_reject, targetName)
                prevMembership == "ban"    -> sp.getString(R.string.notice_room_unban, senderName, targetName)
                else                       -> sp.getString(R.string.notice_room_kick, senderName, targetName)
            }
            "ban"    -> sp.getString(R.string.notice_room_ban, senderName, targetName)
            else     -> null
        }
    }

    private fun formatDisplayNameChange(userId: String, previous: String?, current: String?): String? {
        return when {
            // Equal names, both null included, give no notice; e.g. "a" changed to "b" gives the
            // changed-from notice with both names.
            previous == current -> null
            // When the name was removed, the notice shows the old name; when it was set for the
            // first time, it shows the new one.
            current == null     -> sp.getString(R.string.notice_display_name_removed, userId, previous)
            previous == null    -> sp.getString(R.string.notice_display_name_set, userId, current)
            else                -> sp.getString(R.string.notice_display_name_changed_from, userId, previous, current)
        }
    }
}
