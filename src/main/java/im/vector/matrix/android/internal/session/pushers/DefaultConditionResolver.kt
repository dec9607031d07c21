/*
 * Evaluates push rule conditions against an event for the current user. Event-match conditions are
 * checked on the event alone. The other conditions load the event's room through RoomGetter and
 * return false when the room, the sender or the needed data is missing. A missing piece therefore
 * never makes a condition pass.
 */
package im.vector.matrix.android.internal.session.pushers

import im.vector.matrix.android.api.pushrules.ConditionResolver
import im.vector.matrix.android.api.pushrules.ContainsDisplayNameCondition
import im.vector.matrix.android.api.pushrules.EventMatchCondition
import im.vector.matrix.android.api.pushrules.RoomMemberCountCondition
import im.vector.matrix.android.api.pushrules.SenderNotificationPermissionCondition
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.PowerLevelsContent
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.session.room.RoomGetter
import javax.inject.Inject

internal class DefaultConditionResolver @Inject constructor(private val roomGetter: RoomGetter,
                                                            @UserId private val userId: String) : ConditionResolver {

    override fun resolveEventMatchCondition(event: Event, condition: EventMatchCondition): Boolean {
        return condition.isSatisfied(event)
    }

    override fun resolveRoomMemberCountCondition(event: Event, condition: RoomMemberCountCondition): Boolean {
        // The condition compares the room's joined member count, not its total membership.
        val room = event.roomId?.let { roomGetter.getRoom(it) } ?: return false
        return condition.isSatisfied(room.getNumberOfJoinedMembers())
    }

    override fun resolveSenderNotificationPermissionCondition(event: Event, condition: SenderNotificationPermissionCondition): Boolean {
        val room = event.roomId?.let { roomGetter.getRoom(it) } ?: return false
        val sender = event.senderId ?: return false
        // If the room has no power levels state event, a default PowerLevelsContent is used
        // instead.
        val powerLevels = room.getStateEvent(POWER_LEVELS)?.content.toModel<PowerLevelsContent>() ?: PowerLevelsContent()
        // The condition key selects the level required to notify. For example, notifications
        // {"room": 50} with key "room" requires 50. A missing or non-numeric entry also falls back
        // to 50.
        val required = (powerLevels.notifications[condition.key] as? Number)?.toInt() ?: DEFAULT_NOTIFICATION_LEVEL
        // The sender's level comes from the users map, or usersDefault when the sender is not
        // listed. For example, a sender at 0 against a required 50 gives false.
        return (powerLevels.users[sender] ?: powerLevels.usersDefault) >= required
    }

    override fun resolveContainsDisplayNameCondition(event: Event, condition: ContainsDisplayNameCondition): Boolean {
        val room = event.roomId?.let { roomGetter.getRoom(it) } ?: return false
        // A missing or blank display name gives false instead of a pattern built from it.
        val displayName = room.getRoomMember(userId)?.displayName?.takeIf { it.isNotBlank() } ?: return false
        val body = event.content?.get("body") as? String ?: return false
        // The name is escaped so its characters match literally. It must be bounded by non-word
        // characters or the text ends, ignoring case. For example, with name "Bob", "hi bob!"
        // matches but "bobby" does not.
        return Regex("(^|\\W)${Regex.escape(displayName)}(\\W|$)", RegexOption.IGNORE_CASE).containsMatchIn(body)
    }

    companion object {
        private const val POWER_LEVELS = "m.room.power_levels"
        private const val DEFAULT_NOTIFICATION_LEVEL = 50
    }
}
