/*
 * Checks that switching a push rule off on the advanced notification preferences screen changes
 * that rule on the homeserver. The user's push rules are fetched first, and the test waits until
 * the message underride rule has arrived. The fragment is then hosted in a bare activity and its
 * switch is flipped through the change listener. Finally the rule is read back from the
 * homeserver's record for the user.
 */
package im.vector.riotx.features.settings

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.SwitchPreference
import im.vector.riotx.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class AdvancedNotificationSettingsTest : SignedInAppTest() {

    @Test
    fun turningAPushRuleOffReachesTheHomeserver() {
        val session = signInToApp("r_nora")
        session.fetchPushRules()
        waitUntil { session.getPushRules().underride?.any { it.ruleId == ".m.rule.message" } == true }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VectorSettingsAdvancedNotificationPreferenceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val messageRule = fragment.findPreference<SwitchPreference>(".m.rule.message")!!
        // The rules were fetched before the fragment was added, so this switch has to start
        // checked.
        assertEquals(true, messageRule.isChecked)

        // what a tap on the switch does
        if (messageRule.callChangeListener(false)) messageRule.isChecked = false
        // The lambda reads the homeserver record again on every wait. single fails unless the
        // underride set holds exactly one message rule.
        val serverRule = { homeserver.users.getValue(session.myUserId).pushRules.getValue("underride").single { it["rule_id"] == ".m.rule.message" } }
        waitUntil { serverRule()["enabled"] == false }
    }
}
