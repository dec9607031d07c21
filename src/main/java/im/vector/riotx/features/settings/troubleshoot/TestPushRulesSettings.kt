/*
 * Fails when any of four well-known push rules is disabled or has no notify action, and names
 * those rules in the description. It offers no quick fix.
 */
package im.vector.riotx.features.settings.troubleshoot

import im.vector.matrix.android.api.pushrules.Action
import im.vector.matrix.android.api.pushrules.toActions
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * Whether the account's usual push rules, those that the homeserver has, are on and notify.
 */
class TestPushRulesSettings @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                                private val stringProvider: StringProvider)
    : TroubleshootTest(R.string.settings_troubleshoot_test_bing_settings_title) {

    private val testedRules = listOf(
            ".m.rule.contains_display_name",
            ".m.rule.contains_user_name",
            ".m.rule.room_one_to_one",
            ".m.rule.message")

    override fun perform() {
        // Without an active session the status becomes FAILED, and this method sets no
        // description.
        val session = activeSessionHolder.getSafeActiveSession() ?: return run { status = TestStatus.FAILED }
        val ruleSet = session.getPushRules()
        // All rule kinds are flattened into one list and the null kinds dropped, so a tested rule
        // is found whichever kind holds it.
        val rules = listOfNotNull(ruleSet.override, ruleSet.content, ruleSet.room, ruleSet.sender, ruleSet.underride).flatten()
        // A tested rule that no kind holds is not counted as silenced. For example, an enabled
        // .m.rule.message whose actions hold no notify action is silenced, and the description
        // lists it, separated by commas from any others.
        val silenced = rules
                .filter { it.ruleId in testedRules }
                .filter { rule -> !rule.enabled || rule.actions.toActions().none { it is Action.Notify } }
        if (silenced.isEmpty()) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_bing_settings_success)
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_bing_settings_failed, silenced.joinToString { it.ruleId })
            status = TestStatus.FAILED
        }
    }
}
