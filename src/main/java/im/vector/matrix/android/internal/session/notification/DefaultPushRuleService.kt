/*
 * Serves the session's push rules. Rules are read from Realm per scope, and the methods that add,
 * remove or change them run server tasks through the TaskExecutor. The service also keeps the push
 * rule listeners and tells them about matched events, joined and left rooms, and redactions.
 * DefaultProcessEventForPushTask calls these dispatch methods while it processes a sync, and each
 * batch ends with dispatchFinish. Reads return whatever rules were last stored in Realm.
 */
package im.vector.matrix.android.internal.session.notification

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.pushrules.Action
import im.vector.matrix.android.api.pushrules.PushRuleService
import im.vector.matrix.android.api.pushrules.RuleKind
import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.matrix.android.api.pushrules.rest.RuleSet
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.database.model.PushRulesEntity
import im.vector.matrix.android.internal.database.model.PushRulesEntityFields
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.pushers.AddPushRuleTask
import im.vector.matrix.android.internal.session.pushers.GetPushRulesTask
import im.vector.matrix.android.internal.session.pushers.RemovePushRuleTask
import im.vector.matrix.android.internal.session.pushers.UpdatePushRuleActionsTask
import im.vector.matrix.android.internal.session.pushers.UpdatePushRuleEnableStatusTask
import im.vector.matrix.android.internal.session.pushers.toPushRule
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.kotlin.where
import javax.inject.Inject

@SessionScope
internal class DefaultPushRuleService @Inject constructor(
        private val getPushRulesTask: GetPushRulesTask,
        private val updatePushRuleEnableStatusTask: UpdatePushRuleEnableStatusTask,
        private val addPushRuleTask: AddPushRuleTask,
        private val updatePushRuleActionsTask: UpdatePushRuleActionsTask,
        private val removePushRuleTask: RemovePushRuleTask,
        private val taskExecutor: TaskExecutor,
        private val monarchy: Monarchy
) : PushRuleService {

    /**
     * Used from several threads, so add, remove and dispatch all take its lock. Being a set, it
     * keeps each listener only once.
     */
    private val listeners = mutableSetOf<PushRuleService.PushRuleListener>()

    /**
     * Returns neither a callback nor a Cancelable, so the caller sees the outcome only by reading
     * the rules again later.
     */
    override fun fetchPushRules(scope: String) {
        getPushRulesTask
                .configureWith(GetPushRulesTask.Params(scope))
                .executeBy(taskExecutor)
    }

    override fun getPushRules(scope: String): RuleSet {
        // Keyed by kind. If two entities of the same kind exist within the scope, the one read
        // last wins.
        val rules = mutableMapOf<RuleSetKey, List<PushRule>>()
        monarchy.doWithRealm { realm ->
            realm.where<PushRulesEntity>()
                    .equalTo(PushRulesEntityFields.SCOPE, scope)
                    .findAll()
                    .forEach { entity -> rules[entity.kind] = entity.pushRules.map { it.toPushRule() } }
        }
        // A kind with no stored entity comes out as null rather than an empty list, so callers
        // must handle null lists.
        return RuleSet(
                content = rules[RuleSetKey.CONTENT],
                override = rules[RuleSetKey.OVERRIDE],
                room = rules[RuleSetKey.ROOM],
                sender = rules[RuleSetKey.SENDER],
                underride = rules[RuleSetKey.UNDERRIDE]
        )
    }

    override fun updatePushRuleEnableStatus(kind: RuleKind, pushRule: PushRule, enabled: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        // The rules are fetched again at the next sync that brings m.push_rules
        return updatePushRuleEnableStatusTask
                .configureWith(UpdatePushRuleEnableStatusTask.Params(kind, pushRule, enabled)) {
                    // The caller's callback is passed through unchanged, and no push rule listener
                    // hears of the change.
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun addPushRule(kind: RuleKind, pushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable {
        return addPushRuleTask
                .configureWith(AddPushRuleTask.Params(kind, pushRule)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun updatePushRuleActions(kind: RuleKind, oldPushRule: PushRule, newPushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable {
        return updatePushRuleActionsTask
                .configureWith(UpdatePushRuleActionsTask.Params(kind, oldPushRule, newPushRule)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun removePushRule(kind: RuleKind, pushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable {
        return removePushRuleTask
                .configureWith(RemovePushRuleTask.Params(kind, pushRule)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun addPushRuleListener(listener: PushRuleService.PushRuleListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun removePushRuleListener(listener: PushRuleService.PushRuleListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun forEachListener(block: (PushRuleService.PushRuleListener) -> Unit) {
        // Calls each listener on a snapshot taken under the lock, so listeners may unregister
        // while being called. A listener that throws is skipped, and the rest still run.
        synchronized(listeners) { listeners.toList() }.forEach { runCatching { block(it) } }
    }

    /**
     * Called once for each event that matched a notify rule, with the actions of that rule.
     */
    fun dispatchBing(event: Event, actions: List<Action>) = forEachListener { it.onMatchRule(event, actions) }

    fun dispatchRoomJoined(roomId: String) = forEachListener { it.onRoomJoined(roomId) }

    fun dispatchRoomLeft(roomId: String) = forEachListener { it.onRoomLeft(roomId) }

    fun dispatchRedactedEventId(redactedEventId: String) = forEachListener { it.onEventRedacted(redactedEventId) }

    /**
     * Marks the end of one sync batch and comes after all the other dispatches for that batch.
     */
    fun dispatchFinish() = forEachListener { it.batchFinish() }
}
