package im.vector.matrix.android.api.pushrules.rest

import im.vector.matrix.android.api.pushrules.RuleSetKey

/**
 * PushRule addition to give the kind of rule.
 */
data class PushRuleAndKind(
        val pushRule: PushRule,
        val kind: RuleSetKey)
