package im.vector.riotx.features.settings

import androidx.preference.SwitchPreference
import im.vector.matrix.android.api.pushrules.RuleSetKey
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.pushers.PushersManager

/**
 * The notifications: for the whole account (the homeserver's master push rule), for this device (its pushers),
 * and the entries of the advanced settings, the troubleshooting and the push gateways.
 */
class VectorSettingsNotificationPreferenceFragment constructor(
        private val pushManager: PushersManager,
        private val activeSessionHolder: ActiveSessionHolder,
        private val vectorPreferences: VectorPreferences
) : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_notifications

    override val titleRes = R.string.settings_notifications

    override fun bindPref() {
        findPreference<SwitchPreference>(VectorPreferences.SETTINGS_ENABLE_ALL_NOTIF_PREFERENCE_KEY)!!.let { pref ->
            pref.isChecked = masterRule()?.enabled != true
            pref.setOnPreferenceChangeListener { _, newValue ->
                val rule = masterRule() ?: return@setOnPreferenceChangeListener false
                // the master rule silences everything: notifications are on while it is off
                session.updatePushRuleEnableStatus(RuleSetKey.OVERRIDE, rule, !(newValue as Boolean), callback<Unit>({ pref.isChecked = !newValue }) {
                    session.fetchPushRules()
                })
                true
            }
        }
        findPreference<SwitchPreference>(VectorPreferences.SETTINGS_ENABLE_THIS_DEVICE_PREFERENCE_KEY)!!.let { pref ->
            pref.isChecked = vectorPreferences.areNotificationEnabledForDevice()
            pref.setOnPreferenceChangeListener { _, newValue ->
                if (newValue == false) {
                    // this device's pushers stop: the homeserver no longer pushes to it
                    val deviceId = activeSessionHolder.getActiveSession().sessionParams.credentials.deviceId
                    session.pushers().filter { it.deviceDisplayName == deviceId }.forEach {
                        pushManager.unregisterPusher(it.pushKey, callback())
                    }
                }
                true
            }
        }
    }

    private fun masterRule(): PushRule? =
            session.getPushRules().override?.find { it.ruleId == RULE_ID_MASTER }

    companion object {
        const val RULE_ID_MASTER = ".m.rule.master"
    }
}
