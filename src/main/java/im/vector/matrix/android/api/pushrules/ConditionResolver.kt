package im.vector.matrix.android.api.pushrules

import im.vector.matrix.android.api.session.events.model.Event

/**
 * Tells whether the conditions of push rules hold for an event; the ones that need the room's state ask the session.
 */
interface ConditionResolver {
    fun resolveEventMatchCondition(event: Event, condition: EventMatchCondition): Boolean
    fun resolveRoomMemberCountCondition(event: Event, condition: RoomMemberCountCondition): Boolean
    fun resolveSenderNotificationPermissionCondition(event: Event, condition: SenderNotificationPermissionCondition): Boolean
    fun resolveContainsDisplayNameCondition(event: Event, condition: ContainsDisplayNameCondition): Boolean
}
