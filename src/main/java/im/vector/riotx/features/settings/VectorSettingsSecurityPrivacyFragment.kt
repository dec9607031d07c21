package im.vector.riotx.features.settings

import androidx.preference.Preference
import im.vector.riotx.R

/**
 * Security and privacy: this device's keys, and the entries of the devices, the cross-signing, the ignored users
 * and the deactivation of the account.
 */
class VectorSettingsSecurityPrivacyFragment constructor(
        private val vectorPreferences: VectorPreferences
) : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_security_privacy

    override val titleRes = R.string.settings_security_and_privacy

    override fun bindPref() {
        val myDevice = session.cryptoService().getMyDevice()
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY)!!.summary = myDevice.deviceId
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY)!!.summary = myDevice.fingerprint()
        // the identity key is of use to developers only
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_IDENTITY_KEY_PREFERENCE_KEY)!!.let {
            it.isVisible = vectorPreferences.developerMode()
            it.summary = myDevice.identityKey()
        }
    }

    companion object {
        const val SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY"
        const val SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY"
        const val SETTINGS_ENCRYPTION_INFORMATION_IDENTITY_KEY_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_IDENTITY_KEY_PREFERENCE_KEY"
    }
}
