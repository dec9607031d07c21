/*
 * Tasks that fetch, store and edit push rules. The get task fetches all rules and passes them to
 * the save task, which replaces the whole stored copy in one transaction. The add, remove and
 * update tasks each send requests for one rule of the global scope and do not touch the store. The
 * stored rules therefore change only when the rules are fetched again. The helpers at the end
 * convert rules to entities and back, keeping actions as JSON text.
 */
package im.vector.matrix.android.internal.session.pushers

import com.squareup.moshi.Types
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.pushrules.RuleKind
import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.matrix.android.api.pushrules.rest.GetPushRulesResponse
import im.vector.matrix.android.api.pushrules.rest.PushCondition
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.matrix.android.api.pushrules.rest.RuleSet
import im.vector.matrix.android.internal.database.model.PushConditionEntity
import im.vector.matrix.android.internal.database.model.PushRuleEntity
import im.vector.matrix.android.internal.database.model.PushRulesEntity
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import io.realm.RealmList
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Fetches the user's push rules and stores them. */
internal interface GetPushRulesTask : Task<GetPushRulesTask.Params, Unit> {
    data class Params(val scope: String)
}

/** Stores the push rules of each scope and kind, in place of the former ones. */
internal interface SavePushRulesTask : Task<SavePushRulesTask.Params, Unit> {
    data class Params(val pushRules: GetPushRulesResponse)
}

internal interface AddPushRuleTask : Task<AddPushRuleTask.Params, Unit> {
    data class Params(val kind: RuleKind, val pushRule: PushRule)
}

internal interface RemovePushRuleTask : Task<RemovePushRuleTask.Params, Unit> {
    data class Params(val kind: RuleKind, val pushRule: PushRule)
}

internal interface UpdatePushRuleActionsTask : Task<UpdatePushRuleActionsTask.Params, Unit> {
    data class Params(val kind: RuleKind, val oldPushRule: PushRule, val newPushRule: PushRule)
}

internal interface UpdatePushRuleEnableStatusTask : Task<UpdatePushRuleEnableStatusTask.Params, Unit> {
    data class Params(val kind: RuleKind, val pushRule: PushRule, val enabled: Boolean)
}

internal class DefaultGetPushRulesTask @Inject constructor(
        private val pushRulesApi: PushRulesApi,
        private val savePushRulesTask: SavePushRulesTask,
        private val eventBus: EventBus
) : GetPushRulesTask {

    override suspend fun execute(params: GetPushRulesTask.Params) {
        val response = executeRequest<GetPushRulesResponse>(eventBus) {
            apiCall = pushRulesApi.getAllRules()
        }
        // Save runs directly in the same coroutine, not through the executor, so a failed save
        // also fails this task.
        savePushRulesTask.execute(SavePushRulesTask.Params(response))
    }
}

internal class DefaultSavePushRulesTask @Inject constructor(private val monarchy: Monarchy) : SavePushRulesTask {

    override suspend fun execute(params: SavePushRulesTask.Params) {
        // Conditions, rules and rule sets are separate Realm objects. All three tables are cleared
        // so that no rows from the previous fetch remain linked or orphaned.
        monarchy.runTransactionSync { realm ->
            realm.where<PushConditionEntity>().findAll().deleteAllFromRealm()
            realm.where<PushRuleEntity>().findAll().deleteAllFromRealm()
            realm.where<PushRulesEntity>().findAll().deleteAllFromRealm()
            // The global scope is always written; the device scope only when the response has one.
            // For example, a response with only global rules gives 5 PushRulesEntity rows, one per
            // RuleSetKey; with device rules it gives 10.
            listOfNotNull(GLOBAL to params.pushRules.global, params.pushRules.device?.let { DEVICE to it }).forEach { (scope, ruleSet) ->
                RuleSetKey.values().forEach { kind ->
                    val entity = PushRulesEntity(scope).apply { this.kind = kind }
                    ruleSet.rulesOf(kind)?.forEach { entity.pushRules.add(it.toEntity()) }
                    realm.insertOrUpdate(entity)
                }
            }
        }
    }

    companion object {
        const val GLOBAL = "global"
        const val DEVICE = "device"
    }
}

internal class DefaultAddPushRuleTask @Inject constructor(
        private val pushRulesApi: PushRulesApi,
        private val eventBus: EventBus
) : AddPushRuleTask {

    /**
     * The PUT replaces any existing rule with the same id in that kind.
     */
    override suspend fun execute(params: AddPushRuleTask.Params) {
        return executeRequest(eventBus) {
            apiCall = pushRulesApi.addRule(params.kind.value, params.pushRule.ruleId, params.pushRule)
        }
    }
}

internal class DefaultRemovePushRuleTask @Inject constructor(
        private val pushRulesApi: PushRulesApi,
        private val eventBus: EventBus
) : RemovePushRuleTask {

    override suspend fun execute(params: RemovePushRuleTask.Params) {
        return executeRequest(eventBus) {
            apiCall = pushRulesApi.deleteRule(params.kind.value, params.pushRule.ruleId)
        }
    }
}

internal class DefaultUpdatePushRuleActionsTask @Inject constructor(
        private val pushRulesApi: PushRulesApi,
        private val eventBus: EventBus
) : UpdatePushRuleActionsTask {

    override suspend fun execute(params: UpdatePushRuleActionsTask.Params) {
        // The enabled flag is sent first, and only when it changed between the old and new rule.
        if (params.oldPushRule.enabled != params.newPushRule.enabled) {
            executeRequest<Unit>(eventBus) {
                apiCall = pushRulesApi.updateEnableRuleStatus(params.kind.value, params.newPushRule.ruleId, mapOf("enabled" to params.newPushRule.enabled))
            }
        }
        // For example, if an enabled rule is disabled, one request is sent and the actions are
        // skipped. If the enabled request throws, the actions request is never sent.
        if (params.newPushRule.enabled) {
            // The actions of a disabled rule don't matter
            executeRequest<Unit>(eventBus) {
                apiCall = pushRulesApi.updateRuleActions(params.kind.value, params.newPushRule.ruleId, mapOf("actions" to params.newPushRule.actions))
            }
        }
    }
}

internal class DefaultUpdatePushRuleEnableStatusTask @Inject constructor(
        private val pushRulesApi: PushRulesApi,
        private val eventBus: EventBus
) : UpdatePushRuleEnableStatusTask {

    override suspend fun execute(params: UpdatePushRuleEnableStatusTask.Params) {
        return executeRequest(eventBus) {
            apiCall = pushRulesApi.updateEnableRuleStatus(params.kind.value, params.pushRule.ruleId, mapOf("enabled" to params.enabled))
        }
    }
}

/**
 * Returns the rule set's list for that kind, which may be null.
 */
internal fun RuleSet.rulesOf(kind: RuleSetKey) = when (kind) {
    RuleSetKey.OVERRIDE  -> override
    RuleSetKey.CONTENT   -> content
    RuleSetKey.ROOM      -> room
    RuleSetKey.SENDER    -> sender
    RuleSetKey.UNDERRIDE -> underride
}

/**
 * Built once, on first use, and shared by toEntity and toPushRule.
 */
private val actionsAdapter by lazy {
    MoshiProvider.providesMoshi().adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java))
}

/**
 * Actions are stored as JSON text, and conditions are copied into a new RealmList. Null conditions
 * become an empty list.
 */
private fun PushRule.toEntity() = PushRuleEntity(
        actionsStr = actionsAdapter.toJson(actions),
        enabled = enabled,
        ruleId = ruleId,
        conditions = RealmList<PushConditionEntity>().apply {
            conditions?.forEach { add(PushConditionEntity(it.kind, it.key, it.pattern, it.iz)) }
        },
        pattern = pattern
)

/**
 * A null actionsStr gives an empty action list rather than null.
 */
internal fun PushRuleEntity.toPushRule() = PushRule(
        actions = actionsStr?.let { actionsAdapter.fromJson(it) }.orEmpty(),
        enabled = enabled,
        ruleId = ruleId,
        conditions = conditions?.map { PushCondition(it.kind, it.key, it.pattern, it.iz) },
        pattern = pattern
)
