/*
 * Builds one switch per push rule from the session's rule set, grouped by kind in a fixed order.
 * Each toggle is sent to the homeserver, and the rules are reloaded when the homeserver accepts
 * it.
 */
package im.vector.riotx.features.settings

import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.matrix.android.api.pushrules.rest.RuleSet
import im.vector.riotx.R

/**
 * The account's push rules, each one turned on or off on the homeserver.
 */
class VectorSettingsAdvancedNotificationPreferenceFragment : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_advanced_notification_preferences

    override val titleRes = R.string.settings_notification_advanced

    override fun bindPref() {
        val category = findPreference<PreferenceCategory>(SETTINGS_PUSH_RULES_PREFERENCE_KEY)!!
        // Clears the earlier switches, so a second bind does not list each rule twice.
        category.removeAll()
        session.getPushRules().byKind().forEach { (kind, rule) ->
            category.addPreference(SwitchPreference(requireContext()).apply {
                key = rule.ruleId
                title = rule.ruleId
                summary = kind.name.lowercase()
                // Not kept in shared preferences: the rule's state on the homeserver is its only
                // store.
                isPersistent = false
                isChecked = rule.enabled
                setOnPreferenceChangeListener { _, newValue ->
                    val enabled = newValue as Boolean
                    // a rule that the homeserver didn't change shows as it was
                    session.updatePushRuleEnableStatus(kind, rule, enabled, callback<Unit>({ isChecked = !enabled }) { session.fetchPushRules() })
                    true
                }
            })
        }
    }

    /**
     * Pairs each rule with its kind, override first and underride last, and a null list adds
     * nothing. So override with two rules, content null and room with one rule yields three pairs,
     * the two override ones first.
     */
    private fun RuleSet.byKind(): List<Pair<RuleSetKey, PushRule>> =
            listOf(RuleSetKey.OVERRIDE to override, RuleSetKey.CONTENT to content, RuleSetKey.ROOM to room,
                    RuleSetKey.SENDER to sender, RuleSetKey.UNDERRIDE to underride)
                    .flatMap { (kind, rules) -> rules.orEmpty().map { kind to it } }

    companion object {
        const val SETTINGS_PUSH_RULES_PREFERENCE_KEY = "SETTINGS_PUSH_RULES_PREFERENCE_KEY"
    }
}
