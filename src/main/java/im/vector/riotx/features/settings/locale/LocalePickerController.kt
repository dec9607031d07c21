/*
 * Builds the language list. The current language comes first, with a subtitle and no click action.
 * Then each other language in the state follows, and each of those can be clicked. A click reaches
 * the listener, which the fragment sets only while its view exists.
 */
package im.vector.riotx.features.settings.locale

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.settings.VectorPreferences
import java.util.Locale
import javax.inject.Inject

/**
 * The app's current language first, then each language offered.
 */
class LocalePickerController @Inject constructor(
        private val vectorPreferences: VectorPreferences,
        private val stringProvider: StringProvider
) : TypedEpoxyController<LocalePickerViewState>() {

    var listener: Listener? = null

    override fun buildModels(data: LocalePickerViewState?) {
        val state = data ?: return
        // The stored language tag takes priority. With none stored, the default locale is used;
        // for example, no stored value and a default of fr-FR gives French.
        val current = vectorPreferences.getAppLanguage()?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
        LocaleItem_()
                .id("current")
                .title(current.getDisplayName(current))
                .subtitle(stringProvider.getString(R.string.locale_current))
                .addTo(this)
        // Languages are compared by tag so the current language is not listed twice, and the tag
        // also serves as each row's id.
        state.locales.filter { it.toLanguageTag() != current.toLanguageTag() }.forEach { locale ->
            LocaleItem_()
                    .id(locale.toLanguageTag())
                    .title(locale.getDisplayName(locale))
                    .clickListener { listener?.onLocaleClicked(locale) }
                    .addTo(this)
        }
    }

    interface Listener {
        fun onLocaleClicked(locale: Locale)
    }
}
