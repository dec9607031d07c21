/*
 * Checks that the account's master push rule, which silences every notification while it is on, is
 * off, and offers a quick fix that turns it off on the homeserver. perform looks for the rule
 * among the override rules, and a rule that is missing or disabled passes. On failure the fix
 * keeps the session and the rule it found. Only a successful update marks the test as passed, and
 * that status change reaches statusListener so the manager can go on.
 */
package im.vector.riotx.features.settings.troubleshoot

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.settings.VectorSettingsNotificationPreferenceFragment
import javax.inject.Inject

/**
 * Whether the account's notifications are on: the homeserver's master push rule, which silences them all, is off.
 * The fix turns the master rule off.
 */
class TestAccountSettings @Inject constructor(private val stringProvider: StringProvider,
                                              private val activeSessionHolder: ActiveSessionHolder)
    : TroubleshootTest(R.string.settings_troubleshoot_test_account_settings_title) {

    override fun perform() {
        // Without an active session the test fails with no quick fix, so the manager's hasQuickFix
        // does not count it.
        val session = activeSessionHolder.getSafeActiveSession() ?: return fail(null)
        val masterRule = session.getPushRules().override
                ?.find { it.ruleId == VectorSettingsNotificationPreferenceFragment.RULE_ID_MASTER }
        // A server with no master rule at all passes, the same as one whose master rule is
        // disabled.
        if (masterRule == null || !masterRule.enabled) return succeed()
        fail(object : TroubleshootQuickFix(R.string.settings_troubleshoot_test_account_settings_quickfix) {
            override fun doFix() {
                session.updatePushRuleEnableStatus(RuleSetKey.OVERRIDE, masterRule, false, object : MatrixCallback<Unit> {
                    override fun onSuccess(data: Unit) {
                        // the homeserver took the change: the rules come back with the next sync
                        session.fetchPushRules()
                        succeed()
                    }
                })
            }
        })
    }

    private fun succeed() {
        description = stringProvider.getString(R.string.settings_troubleshoot_test_account_settings_success)
        quickFix = null
        status = TestStatus.SUCCESS
    }

    private fun fail(fix: TroubleshootQuickFix?) {
        description = stringProvider.getString(R.string.settings_troubleshoot_test_account_settings_failed)
        quickFix = fix
        status = TestStatus.FAILED
    }
}
