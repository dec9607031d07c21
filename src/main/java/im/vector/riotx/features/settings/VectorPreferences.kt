/*
 * Reads and writes the user's settings as typed values under fixed string keys. Each getter
 * supplies its own default for a key that was never written. Each setter edits one key and saves
 * with apply, which updates the in-memory values at once and writes to disk in the background.
 * failFast also takes the build type into account.
 */
package im.vector.riotx.features.settings

import android.content.Context
import android.content.SharedPreferences
import im.vector.riotx.BuildConfig
import im.vector.riotx.core.di.VectorModule
import javax.inject.Inject

/**
 * The user's settings, kept in the app's default shared preferences.
 */
class VectorPreferences @Inject constructor(private val context: Context) {

    /**
     * Every key except the dismissed-sessions one is a public constant. That one is private, so
     * only this class refers to it by name.
     */
    companion object {
        const val SETTINGS_ENABLE_THIS_DEVICE_PREFERENCE_KEY = "SETTINGS_ENABLE_THIS_DEVICE_PREFERENCE_KEY"
        const val SETTINGS_DEVELOPER_MODE_PREFERENCE_KEY = "SETTINGS_DEVELOPER_MODE_PREFERENCE_KEY"
        const val SETTINGS_DEVELOPER_MODE_FAIL_FAST_PREFERENCE_KEY = "SETTINGS_DEVELOPER_MODE_FAIL_FAST_PREFERENCE_KEY"
        const val SETTINGS_LABS_ALLOW_EXTENDED_LOGS = "SETTINGS_LABS_ALLOW_EXTENDED_LOGS"
        const val SETTINGS_APP_LANGUAGE_KEY = "SETTINGS_APP_LANGUAGE_KEY"
        const val SETTINGS_INTERFACE_TEXT_SIZE_KEY = "SETTINGS_INTERFACE_TEXT_SIZE_KEY"
        const val SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY = "SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY"
        const val SETTINGS_ENABLE_ALL_NOTIF_PREFERENCE_KEY = "SETTINGS_ENABLE_ALL_NOTIF_PREFERENCE_KEY"
        const val SETTINGS_START_ON_BOOT_PREFERENCE_KEY = "SETTINGS_START_ON_BOOT_PREFERENCE_KEY"
        const val SETTINGS_USE_RAGE_SHAKE_KEY = "SETTINGS_USE_RAGE_SHAKE_KEY"
        const val SETTINGS_RAGE_SHAKE_DETECTION_THRESHOLD_KEY = "SETTINGS_RAGE_SHAKE_DETECTION_THRESHOLD_KEY"
        private const val SETTINGS_UNKNOWN_DEVICE_DISMISSED_LIST = "SETTINGS_UNKNOWN_DEVICE_DISMISSED_LIST"
    }

    private val defaultPrefs: SharedPreferences = VectorModule.providesSharedPreferences(context)

    fun areNotificationEnabledForDevice(): Boolean {
        // Defaults to true, as do start on boot and rageshake, so all three are on until a value
        // is stored.
        return defaultPrefs.getBoolean(SETTINGS_ENABLE_THIS_DEVICE_PREFERENCE_KEY, true)
    }

    fun setNotificationEnabledForDevice(enabled: Boolean) {
        defaultPrefs.edit().putBoolean(SETTINGS_ENABLE_THIS_DEVICE_PREFERENCE_KEY, enabled).apply()
    }

    fun autoStartOnBoot(): Boolean {
        return defaultPrefs.getBoolean(SETTINGS_START_ON_BOOT_PREFERENCE_KEY, true)
    }

    fun setAutoStartOnBoot(value: Boolean) {
        defaultPrefs.edit().putBoolean(SETTINGS_START_ON_BOOT_PREFERENCE_KEY, value).apply()
    }

    fun useRageshake(): Boolean {
        return defaultPrefs.getBoolean(SETTINGS_USE_RAGE_SHAKE_KEY, true)
    }

    fun setUseRageshake(isEnabled: Boolean) {
        defaultPrefs.edit().putBoolean(SETTINGS_USE_RAGE_SHAKE_KEY, isEnabled).apply()
    }

    /** The acceleration (m/s², beyond gravity) that counts as a shake: the seek bar of the settings stores it. */
    fun getRageshakeSensitivity(): Int {
        // 13 applies until a value is stored under this key.
        return defaultPrefs.getInt(SETTINGS_RAGE_SHAKE_DETECTION_THRESHOLD_KEY, 13)
    }

    fun developerMode(): Boolean {
        // Defaults to false, and outside debug builds failFast needs it to be true.
        return defaultPrefs.getBoolean(SETTINGS_DEVELOPER_MODE_PREFERENCE_KEY, false)
    }

    /**
     * In developer mode, an error that Rx can't deliver may crash the app instead of being logged.
     */
    fun failFast(): Boolean {
        // A debug build always fails fast. In any other build, developer mode and the fail-fast
        // flag must both be true, so developer mode on with the flag off gives false.
        return BuildConfig.DEBUG || (developerMode() && defaultPrefs.getBoolean(SETTINGS_DEVELOPER_MODE_FAIL_FAST_PREFERENCE_KEY, false))
    }

    fun labAllowedExtendedLogging(): Boolean {
        return defaultPrefs.getBoolean(SETTINGS_LABS_ALLOW_EXTENDED_LOGS, false)
    }

    /**
     * The language tag that the user chose for the app, or null to follow the system.
     */
    fun getAppLanguage(): String? {
        // A key that was never written reads as null, so until a tag is stored the app follows the
        // system.
        return defaultPrefs.getString(SETTINGS_APP_LANGUAGE_KEY, null)
    }

    fun setAppLanguage(languageTag: String) {
        defaultPrefs.edit().putString(SETTINGS_APP_LANGUAGE_KEY, languageTag).apply()
    }

    fun getFontScale(): Float {
        // 1.0 keeps text at its unscaled size until the user picks another scale.
        return defaultPrefs.getFloat(SETTINGS_INTERFACE_TEXT_SIZE_KEY, 1.0f)
    }

    fun setFontScale(fontScale: Float) {
        defaultPrefs.edit().putFloat(SETTINGS_INTERFACE_TEXT_SIZE_KEY, fontScale).apply()
    }

    /** The ids of the user's unverified sessions that the user chose not to be told about again. */
    fun getUnknownDeviceDismissedList(): Set<String> {
        // getStringSet yields null for an absent key, and orEmpty turns that into an empty set.
        // The returned set must not be modified, as with any set that SharedPreferences returns.
        return defaultPrefs.getStringSet(SETTINGS_UNKNOWN_DEVICE_DISMISSED_LIST, null).orEmpty()
    }

    fun storeUnknownDeviceDismissedList(deviceIds: Set<String>) {
        // Replaces the whole stored set. To add one id, read the set, add the id to a copy and
        // store the copy back.
        defaultPrefs.edit().putStringSet(SETTINGS_UNKNOWN_DEVICE_DISMISSED_LIST, deviceIds).apply()
    }
}
