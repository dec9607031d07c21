/*
 * Shows the extended-logs switch checked as the stored preferences say.
 */
package im.vector.riotx.features.settings

import androidx.preference.SwitchPreference
import im.vector.riotx.R

/**
 * Features on trial: the extended logs.
 */
class VectorSettingsLabsFragment constructor(
        private val vectorPreferences: VectorPreferences
) : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_labs

    override val titleRes = R.string.room_settings_labs_pref_title

    override fun bindPref() {
        // Only the displayed state is set here; no change listener is attached on this screen.
        findPreference<SwitchPreference>(VectorPreferences.SETTINGS_LABS_ALLOW_EXTENDED_LOGS)!!.isChecked =
                vectorPreferences.labAllowedExtendedLogging()
    }
}
