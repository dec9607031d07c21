/*
 * Shows the chosen language and text size as summaries. The language entry opens the locale picker
 * over this screen. The text size entry opens a single-choice dialog whose pick is stored, applied
 * to the application context, and shown after the activity is recreated.
 */
package im.vector.riotx.features.settings

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import im.vector.riotx.R
import im.vector.riotx.features.configuration.VectorConfiguration
import im.vector.riotx.features.settings.locale.LocalePickerFragment
import java.util.Locale

/**
 * The display preferences: the app's language (through the locale picker) and the text size.
 */
class VectorSettingsPreferencesFragment constructor(
        private val vectorConfiguration: VectorConfiguration,
        private val vectorPreferences: VectorPreferences
) : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_preferences

    override val titleRes = R.string.settings_preferences

    override fun bindPref() {
        findPreference<Preference>(VectorPreferences.SETTINGS_APP_LANGUAGE_KEY)!!.let {
            val language = vectorPreferences.getAppLanguage()
            // With no stored language tag the device locale is used, and the name is given in the
            // locale's own language, so "fr" shows as français.
            val locale = language?.let { tag -> Locale.forLanguageTag(tag) } ?: Locale.getDefault()
            it.summary = locale.getDisplayName(locale)
            it.setOnPreferenceClickListener {
                vectorActivity.navigateTo(LocalePickerFragment::class.java)
                true
            }
        }
        findPreference<Preference>(VectorPreferences.SETTINGS_INTERFACE_TEXT_SIZE_KEY)!!.let {
            val names = resources.getStringArray(R.array.text_size_names)
            // A stored scale not in FONT_SCALES gives -1, raised to 0, so the first size is shown;
            // a stored 1.15 gives index 2.
            val current = FONT_SCALES.indexOf(vectorPreferences.getFontScale()).coerceAtLeast(0)
            it.summary = names[current]
            it.setOnPreferenceClickListener { pref ->
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.font_size)
                        .setSingleChoiceItems(names, current) { dialog, which ->
                            dialog.dismiss()
                            vectorPreferences.setFontScale(FONT_SCALES[which])
                            pref.summary = names[which]
                            vectorConfiguration.applyToApplicationContext()
                            // Recreating the activity builds its screens again under the new
                            // configuration.
                            requireActivity().recreate()
                        }
                        .show()
                true
            }
        }
    }

    companion object {
        /** The text sizes offered, in the order of R.array.text_size_names. */
        val FONT_SCALES = listOf(0.85f, 1.0f, 1.15f, 1.3f)
    }
}
