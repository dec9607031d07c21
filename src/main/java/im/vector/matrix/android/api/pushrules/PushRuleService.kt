/*
 * Covers the user's push rules. They are fetched from the homeserver and stored, then read back by
 * scope. Each change names a rule kind and a rule, reports through a MatrixCallback and returns a
 * Cancelable. Registered listeners hear about matching events with the actions to take, and also
 * about joined and left rooms and redacted events.
 */
package im.vector.matrix.android.api.pushrules

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.matrix.android.api.pushrules.rest.RuleSet
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.util.Cancelable

/**
 * The user's push rules, and the events that they match.
 */
interface PushRuleService {

    /** Fetches the rules of [scope] ("global") from the homeserver and stores them. */
    fun fetchPushRules(scope: String = RuleScope.GLOBAL)

    /** The stored rules of [scope]. */
    fun getPushRules(scope: String = RuleScope.GLOBAL): RuleSet

    fun updatePushRuleEnableStatus(kind: RuleKind, pushRule: PushRule, enabled: Boolean, callback: MatrixCallback<Unit>): Cancelable

    fun addPushRule(kind: RuleKind, pushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable

    /**
     * Both the old and the new rule are passed, so the stored rule can be found and its actions
     * replaced.
     */
    fun updatePushRuleActions(kind: RuleKind, oldPushRule: PushRule, newPushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable

    fun removePushRule(kind: RuleKind, pushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable

    fun addPushRuleListener(listener: PushRuleListener)

    fun removePushRuleListener(listener: PushRuleListener)

    interface PushRuleListener {
        fun onMatchRule(event: Event, actions: List<Action>)
        fun onRoomJoined(roomId: String)
        fun onRoomLeft(roomId: String)
        fun onEventRedacted(redactedEventId: String)
        fun batchFinish()
    }
}

/**
 * A kind is one of the five RuleSetKey values. It picks which list of a RuleSet the rule belongs
 * to.
 */
typealias RuleKind = RuleSetKey

/**
 * GLOBAL is the default scope of fetchPushRules and getPushRules.
 */
object RuleScope {
    const val GLOBAL = "global"
}
