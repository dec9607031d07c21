/*
 * Runs the notification troubleshooting tests for a signed-in user with a registered pusher, then
 * makes the account test fail and lets its quick fix repair it. The manager is built from six
 * tests that share the activity, string provider, session holder and preferences, and
 * runDiagnostic must end in SUCCESS. Enabling the master override rule silences the account. After
 * the rules are fetched again, retry must end in FAILED, with the account test as the only
 * failure. Its quick fix must bring the overall status back to SUCCESS and leave the homeserver's
 * master rule disabled.
 */
package im.vector.riotx.features.settings.troubleshoot

import androidx.appcompat.app.AppCompatActivity
import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestAutoStartBoot
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestBackgroundRestrictions
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class NotificationTroubleshootTest : SignedInAppTest() {

    @Test
    fun testsPassWithThePusherAndFailWhereTheAccountIsSilencedUntilTheFix() {
        val session = signInToApp("r_tina")
        vectorComponent.pusherManager().registerPusherWithFcmKey("r_tina_push_key")
        session.fetchPushRules()
        // Both the pusher and the override rules must be in place before the diagnostic runs;
        // otherwise it could run against state that is not loaded yet.
        waitUntil { homeserver.users.getValue(session.myUserId).pushers.isNotEmpty() && session.getPushRules().override != null }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val strings = StringProvider(app.resources)
        val holder = vectorComponent.activeSessionHolder()
        val preferences = vectorComponent.vectorPreferences()
        // This test is kept in its own value so that it can be compared against later and its
        // quick fix called.
        val accountTest = TestAccountSettings(strings, holder)
        val manager = NotificationTroubleshootTestManagerFactory(TestSystemSettings(activity, strings), accountTest,
                TestDeviceSettings(preferences, strings), TestPushRulesSettings(holder, strings),
                TestAutoStartBoot(preferences, strings), TestBackgroundRestrictions(activity, strings)).create()

        manager.runDiagnostic()
        waitUntil { manager.diagStatus == TroubleshootTest.TestStatus.SUCCESS }

        // the account's notifications turned off (its master rule on): the account test fails and offers its fix
        val master = session.getPushRules().override!!.single { it.ruleId == ".m.rule.master" }
        await<Unit> { session.updatePushRuleEnableStatus(RuleSetKey.OVERRIDE, master, true, it) }
        // The rules are fetched again so that the session's copy shows the master rule enabled;
        // the wait confirms that this copy has arrived.
        session.fetchPushRules()
        waitUntil { session.getPushRules().override!!.single { it.ruleId == ".m.rule.master" }.enabled }
        manager.retry()
        waitUntil { manager.diagStatus == TroubleshootTest.TestStatus.FAILED }
        // Filtering by FAILED and comparing against a one-element list proves that no other test
        // failed.
        assertEquals(listOf(accountTest), manager.testList.filter { it.status == TroubleshootTest.TestStatus.FAILED })

        accountTest.quickFix!!.doFix()
        waitUntil { manager.diagStatus == TroubleshootTest.TestStatus.SUCCESS }
        // The server keeps rules as maps grouped by kind, and single fails unless exactly one
        // master rule exists.
        val serverMaster = homeserver.users.getValue(session.myUserId).pushRules.getValue("override").single { it["rule_id"] == ".m.rule.master" }
        assertEquals(false, serverMaster["enabled"])
    }
}
