/*
 * Inflates each settings preference XML in a bare activity and flattens the nested groups, then
 * checks two things. First, every fragment class named by a preference must exist. Second, every
 * key in the listed VectorPreferences constants must appear somewhere in the screens. The test
 * runs on the plain Application with the Robolectric runner, so only resources are involved.
 */
package im.vector.riotx.features.settings

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import im.vector.riotx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings' screens can't open before the screen graph joins ([Z]): their preference XML is read here as they
 * will read it, with the keys that VectorPreferences and the screens look for, and the screens that they open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferenceScreensTest {

    @Test
    fun theSettingsScreensReadTheirPreferencesAndOpenScreensThatExist() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screens = listOf(R.xml.vector_settings_root, R.xml.vector_settings_preferences, R.xml.vector_settings_notifications,
                R.xml.vector_settings_advanced_notification_preferences, R.xml.vector_settings_security_privacy,
                R.xml.vector_settings_labs, R.xml.vector_settings_help_about)
        val manager = PreferenceManager(activity)
        // inflateFromResource with a null root returns a new screen per XML, and flatMap joins the
        // preferences of all seven screens into one list.
        val all = screens.flatMap { flatten(manager.inflateFromResource(activity, it, null)) }
        // Class.forName throws for a class that does not exist, which fails the test before
        // assertNotNull is reached.
        all.mapNotNull { it.fragment }.forEach { assertNotNull(Class.forName(it)) }

        val keys = all.mapNotNull { it.key }.toSet()
        val read = listOf(VectorPreferences.SETTINGS_APP_LANGUAGE_KEY, VectorPreferences.SETTINGS_INTERFACE_TEXT_SIZE_KEY,
                VectorPreferences.SETTINGS_ENABLE_ALL_NOTIF_PREFERENCE_KEY, VectorPreferences.SETTINGS_ENABLE_THIS_DEVICE_PREFERENCE_KEY,
                VectorPreferences.SETTINGS_LABS_ALLOW_EXTENDED_LOGS, VectorPreferences.SETTINGS_DEVELOPER_MODE_PREFERENCE_KEY,
                VectorPreferences.SETTINGS_DEVELOPER_MODE_FAIL_FAST_PREFERENCE_KEY, VectorPreferences.SETTINGS_USE_RAGE_SHAKE_KEY,
                VectorPreferences.SETTINGS_RAGE_SHAKE_DETECTION_THRESHOLD_KEY, VectorPreferences.SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY)
        // A list minus a set keeps each listed key that was not found, so a failure names exactly
        // the missing keys.
        assertEquals(emptyList<String>(), read - keys)
    }

    /**
     * Depth-first order: each preference is followed by its own descendants. For example, category
     * A holding b and c, followed by d, gives A, b, c, d. Only PreferenceGroup children recurse; a
     * plain preference adds only itself.
     */
    private fun flatten(group: PreferenceGroup): List<androidx.preference.Preference> =
            (0 until group.preferenceCount).map { group.getPreference(it) }
                    .flatMap { listOf(it) + ((it as? PreferenceGroup)?.let { child -> flatten(child) } ?: emptyList()) }
}
