package im.vector.riotx.features.configuration

import android.content.Context
import android.content.res.Configuration
import im.vector.riotx.features.settings.VectorPreferences
import java.util.Locale
import javax.inject.Inject

/**
 * Applies the language and text size that the user chose to the app's resources.
 */
class VectorConfiguration @Inject constructor(private val context: Context) {

    fun applyToApplicationContext() {
        val preferences = VectorPreferences(context)
        val locale = preferences.getAppLanguage()?.let { Locale.forLanguageTag(it) } ?: return applyFontScale(preferences)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.fontScale = preferences.getFontScale()
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * What the user chose that the screens show, in one string: it changes when the language or the text size does.
     */
    fun getHash(): String {
        val preferences = VectorPreferences(context)
        return "${preferences.getAppLanguage()}_${preferences.getFontScale()}"
    }

    private fun applyFontScale(preferences: VectorPreferences) {
        val config = Configuration(context.resources.configuration)
        config.fontScale = preferences.getFontScale()
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
