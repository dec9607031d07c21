package im.vector.matrix.android.api.pushrules

import im.vector.matrix.android.api.pushrules.rest.PushCondition
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.di.MoshiProvider

/** A condition of a push rule, as the client-server spec defines them. */
abstract class Condition {
    abstract fun isSatisfied(event: Event, conditionResolver: ConditionResolver): Boolean
}

/** The value at the dotted [key] of the event (e.g. content.body) matches the glob [pattern], case-insensitively. */
class EventMatchCondition(val key: String, val pattern: String) : Condition() {

    override fun isSatisfied(event: Event, conditionResolver: ConditionResolver) = conditionResolver.resolveEventMatchCondition(event, this)

    fun isSatisfied(event: Event): Boolean {
        @Suppress("UNCHECKED_CAST")
        val json = MoshiProvider.providesMoshi().adapter(Event::class.java).toJsonValue(event) as? Map<String, Any?> ?: return false
        val value = key.split(".").fold<String, Any?>(json) { node, part -> (node as? Map<*, *>)?.get(part) } as? String ?: return false
        // On the body, the pattern matches whole words; elsewhere the whole value
        val glob = globToRegex(pattern)
        val regex = if (key == "content.body") "(^|.*\\W)$glob(\\W.*|$)" else glob
        return Regex(regex, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).matches(value)
    }

    private fun globToRegex(glob: String) = glob.split("*").joinToString(".*") { part ->
        part.split("?").joinToString(".") { Regex.escape(it) }
    }
}

/** The room has as many joined members as [iz] says: "2", "==2", "<10", ">=3"... */
class RoomMemberCountCondition(val iz: String) : Condition() {

    override fun isSatisfied(event: Event, conditionResolver: ConditionResolver) = conditionResolver.resolveRoomMemberCountCondition(event, this)

    fun isSatisfied(numberOfJoinedMembers: Int): Boolean {
        val match = Regex("^(==|<=|>=|<|>)?([0-9]+)$").find(iz) ?: return false
        val (op, number) = match.destructured
        val count = number.toInt()
        return when (op) {
            "<"  -> numberOfJoinedMembers < count
            ">"  -> numberOfJoinedMembers > count
            "<=" -> numberOfJoinedMembers <= count
            ">=" -> numberOfJoinedMembers >= count
            else -> numberOfJoinedMembers == count
        }
    }
}

/** The sender's power level reaches the level that the room's power levels ask for notifications of this [key] ("room"). */
class SenderNotificationPermissionCondition(val key: String) : Condition() {
    override fun isSatisfied(event: Event, conditionResolver: ConditionResolver) =
            conditionResolver.resolveSenderNotificationPermissionCondition(event, this)
}

/** The body of the message holds the user's display name in the room, as a whole word. */
class ContainsDisplayNameCondition : Condition() {
    override fun isSatisfied(event: Event, conditionResolver: ConditionResolver) = conditionResolver.resolveContainsDisplayNameCondition(event, this)
}

/** The condition that the rule's JSON describes, or null when this client doesn't know its kind (the rule then never matches). */
fun PushCondition.asExecutableCondition(): Condition? = when (kind) {
    "event_match"                   -> if (key != null && pattern != null) EventMatchCondition(key, pattern) else null
    "room_member_count"             -> iz?.let { RoomMemberCountCondition(it) }
    "sender_notification_permission" -> key?.let { SenderNotificationPermissionCondition(it) }
    "contains_display_name"         -> ContainsDisplayNameCondition()
    else                            -> null
}
