/*
 * Fills read-only summaries with the app and SDK versions, the signed-in user ID and the
 * homeserver address, and opens the bug report screen from its entry. The version provider comes
 * through the constructor, so the fragment has to be created by a factory that passes it in.
 */
package im.vector.riotx.features.settings

import androidx.preference.Preference
import im.vector.riotx.R
import im.vector.riotx.VectorApplication
import im.vector.riotx.features.version.VersionProvider

/**
 * Help and about: the versions, the signed-in account and its homeserver, and the developer mode.
 */
class VectorSettingsHelpAboutFragment constructor(
        private val versionProvider: VersionProvider
) : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_help_about

    override val titleRes = R.string.preference_root_help_about

    override fun bindPref() {
        // Each key has to be present in the help-about XML, or the !! throws when the screen is
        // bound.
        findPreference<Preference>(SETTINGS_VERSION_PREFERENCE_KEY)!!.summary = versionProvider.getApplicationVersion()
        findPreference<Preference>(SETTINGS_SDK_VERSION_PREFERENCE_KEY)!!.summary = versionProvider.getSdkVersion()
        findPreference<Preference>(SETTINGS_LOGGED_IN_PREFERENCE_KEY)!!.summary = session.myUserId
        findPreference<Preference>(SETTINGS_HOME_SERVER_PREFERENCE_KEY)!!.summary =
                session.sessionParams.homeServerConnectionConfig.homeServerUri.toString()
        findPreference<Preference>(SETTINGS_BUG_REPORT_PREFERENCE_KEY)!!.setOnPreferenceClickListener {
            (requireActivity().application as VectorApplication).vectorComponent.bugReporter().openBugReportScreen(requireActivity())
            // True marks the click as handled by this listener.
            true
        }
    }

    companion object {
        const val SETTINGS_VERSION_PREFERENCE_KEY = "SETTINGS_VERSION_PREFERENCE_KEY"
        const val SETTINGS_SDK_VERSION_PREFERENCE_KEY = "SETTINGS_SDK_VERSION_PREFERENCE_KEY"
        const val SETTINGS_LOGGED_IN_PREFERENCE_KEY = "SETTINGS_LOGGED_IN_PREFERENCE_KEY"
        const val SETTINGS_HOME_SERVER_PREFERENCE_KEY = "SETTINGS_HOME_SERVER_PREFERENCE_KEY"
        const val SETTINGS_BUG_REPORT_PREFERENCE_KEY = "SETTINGS_BUG_REPORT_PREFERENCE_KEY"
    }
}
