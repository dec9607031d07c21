/*
 * Maps one event to a notifiable event or to null. Messages and encrypted events become message
 * notifications carrying the sender's display name in the room and the room summary's name and
 * direct flag. Invitations of the current user become an invitation notice. Any other type becomes
 * a notice only when NoticeEventFormatter can describe it. Every result starts with noisy set to
 * false.
 */
package im.vector.riotx.features.notifications

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter
import javax.inject.Inject

/**
 * Turns an event that a push rule matched into what the drawer shows: a message of a room, an invitation,
 * or a notice, with the room's name and the sender's display name.
 */
class NotifiableEventResolver @Inject constructor(private val stringProvider: StringProvider,
                                                  private val noticeEventFormatter: NoticeEventFormatter,
                                                  private val displayableEventFormatter: DisplayableEventFormatter) {

    fun resolveEvent(event: Event, session: Session): NotifiableEvent? {
        // Events without a room id or an event id give no notification. A missing server timestamp
        // becomes the current time.
        val roomId = event.roomId ?: return null
        val eventId = event.eventId ?: return null
        val timestamp = event.originServerTs ?: System.currentTimeMillis()
        return when (event.type) {
            "m.room.message", "m.room.encrypted" -> {
                // The user's own messages are never notified.
                if (event.senderId == session.myUserId) return null
                val roomSummary = session.getRoomSummary(roomId)
                // The sender name is the member's display name in this room, else the raw sender
                // id, so a sender with no member entry shows as that id. A missing room summary
                // leaves roomName null and roomIsDirect false.
                NotifiableMessageEvent(
                        eventId = eventId,
                        roomId = roomId,
                        timestamp = timestamp,
                        noisy = false,
                        senderName = event.senderId?.let { session.getRoom(roomId)?.getRoomMember(it)?.displayName } ?: event.senderId,
                        senderId = event.senderId,
                        body = displayableEventFormatter.format(event, event.senderId, false),
                        roomName = roomSummary?.displayName,
                        roomIsDirect = roomSummary?.isDirect == true)
            }
            "m.room.member"                      -> {
                // Only membership events whose state key is the current user and whose membership
                // is invite pass. Joins, leaves and invitations of other users give null.
                if (event.stateKey != session.myUserId || event.content?.get("membership") != "invite") return null
                SimpleNotifiableEvent(
                        eventId = eventId,
                        roomId = roomId,
                        timestamp = timestamp,
                        noisy = false,
                        type = event.type,
                        title = stringProvider.getString(R.string.notification_new_invitation),
                        description = noticeEventFormatter.format(event, event.senderId) ?: "")
            }
            else                                 -> {
                // Unlike invitations, which fall back to an empty description, other events are
                // dropped when the formatter returns null.
                val description = noticeEventFormatter.format(event, event.senderId) ?: return null
                SimpleNotifiableEvent(
                        eventId = eventId,
                        roomId = roomId,
                        timestamp = timestamp,
                        noisy = false,
                        type = event.type,
                        title = stringProvider.getString(R.string.app_name),
                        description = description)
            }
        }
    }
}
