/*
 * Translates between a room's notification state and the push rule whose id is the room id.
 * getRoomPushRule reads that rule and the kind of rule set it sits in from the Realm store.
 * toRoomNotificationState maps such a rule to a state, and toRoomPushRule builds the rule that
 * produces a given state. For every rule built here the two mappings round-trip: MENTIONS_ONLY
 * becomes a ROOM rule with the single action dont_notify, which maps back to MENTIONS_ONLY. In
 * both directions, a missing rule stands for ALL_MESSAGES.
 */
package im.vector.matrix.android.internal.session.room.notification

import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.matrix.android.api.pushrules.rest.PushCondition
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.matrix.android.internal.database.model.PushRuleEntity
import im.vector.matrix.android.internal.database.model.PushRuleEntityFields
import im.vector.matrix.android.internal.di.MoshiProvider
import io.realm.Realm
import io.realm.kotlin.where

/**
 * Action strings matched against, and written into, rule actions; an actions list mixes such plain
 * strings with tweak maps.
 */
private const val DONT_NOTIFY = "dont_notify"
private const val NOTIFY = "notify"

/** A room's push rule (named after the room) and the kind it stands under. */
internal data class RoomPushRule(val kind: RuleSetKey, val rule: PushRule)

/** The push rule of the room in the store, if the user set one. */
internal fun getRoomPushRule(realm: Realm, roomId: String): RoomPushRule? {
    /**
     * The rule is found by its id alone, the room id, whichever rule set holds it; the first match
     * is taken.
     */
    val entity = realm.where<PushRuleEntity>().equalTo(PushRuleEntityFields.RULE_ID, roomId).findFirst() ?: return null
    /**
     * The kind comes from the first rule set the entity links back to; an entity with no parent
     * yields null, just as if no rule were set.
     */
    val kind = entity.parent?.firstOrNull()?.kind ?: return null
    /**
     * Actions are stored as one JSON string and parsed into an untyped list, so each element is a
     * string or a map; a null string or null parse result leaves the actions empty.
     */
    val actions = entity.actionsStr?.let { MoshiProvider.providesMoshi().adapter(List::class.java).fromJson(it) }
    /**
     * Null elements are dropped, and conditions are copied field by field into the API type.
     */
    val rule = PushRule(actions = actions.orEmpty().filterNotNull(), enabled = entity.enabled, ruleId = entity.ruleId,
            conditions = entity.conditions?.map { PushCondition(it.kind, it.key, it.pattern, it.iz) }, pattern = entity.pattern)
    return RoomPushRule(kind, rule)
}

/**
 * Reads the state from a rule's kind and actions, with the when branches below tried in order; a
 * null receiver means no room rule is set, so the default ALL_MESSAGES.
 */
internal fun RoomPushRule?.toRoomNotificationState(): RoomNotificationState {
    this ?: return RoomNotificationState.ALL_MESSAGES
    // Only a plain dont_notify string counts; a tweak map is never equal to it.
    val dontNotify = DONT_NOTIFY in rule.actions
    return when {
        kind == RuleSetKey.OVERRIDE && dontNotify                                          -> RoomNotificationState.MUTE
        kind == RuleSetKey.ROOM && dontNotify                                              -> RoomNotificationState.MENTIONS_ONLY
        // Noisy needs a map element whose set_tweak is sound; e.g. ROOM with actions [notify,
        // {set_tweak: sound, value: default}] gives ALL_MESSAGES_NOISY, while an OVERRIDE rule
        // without dont_notify falls through to ALL_MESSAGES.
        kind == RuleSetKey.ROOM && rule.actions.any { (it as? Map<*, *>)?.get("set_tweak") == "sound" } -> RoomNotificationState.ALL_MESSAGES_NOISY
        else                                                                               -> RoomNotificationState.ALL_MESSAGES
    }
}

/** The push rule that gives a room this notification state; none for ALL_MESSAGES, the default. */
internal fun RoomNotificationState.toRoomPushRule(roomId: String): RoomPushRule? {
    // The rule id is always the room id, which is how getRoomPushRule finds the rule again.
    return when (this) {
        // No rule is needed here; removing the room's rule is enough to get this state back.
        RoomNotificationState.ALL_MESSAGES       -> null
        RoomNotificationState.ALL_MESSAGES_NOISY ->
            RoomPushRule(RuleSetKey.ROOM, PushRule(actions = listOf(NOTIFY, mapOf("set_tweak" to "sound", "value" to "default")), enabled = true, ruleId = roomId))
        RoomNotificationState.MENTIONS_ONLY      ->
            RoomPushRule(RuleSetKey.ROOM, PushRule(actions = listOf(DONT_NOTIFY), enabled = true, ruleId = roomId))
        // Muting uses an override rule with an event_match condition on room_id so it only matches
        // this room's events; the ROOM-kind rules above carry no condition.
        RoomNotificationState.MUTE               ->
            RoomPushRule(RuleSetKey.OVERRIDE, PushRule(actions = listOf(DONT_NOTIFY), enabled = true, ruleId = roomId,
                    conditions = listOf(PushCondition(kind = "event_match", key = "room_id", pattern = roomId))))
    }
}
