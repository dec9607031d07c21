package im.vector.riotx.features.settings

import im.vector.riotx.R
import im.vector.riotx.core.preference.UserAvatarPreference

/**
 * The first screen of the settings: the user, and the entries of the other screens.
 */
class VectorSettingsRootFragment : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_root

    override val titleRes = R.string.title_activity_settings

    override fun bindPref() {
        findPreference<UserAvatarPreference>(VectorPreferences.SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY)?.let {
            val user = session.getUser(session.myUserId)
            it.title = user?.displayName ?: session.myUserId
            it.summary = session.myUserId
        }
    }
}
