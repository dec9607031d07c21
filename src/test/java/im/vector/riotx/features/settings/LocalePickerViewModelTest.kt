/*
 * Selects French in the locale picker and then applies the choice the way the picker's screen
 * does. The view model emits one RestartActivity event carrying the locale. The test stores the
 * locale's language tag in the preferences and reapplies the configuration, after which both the
 * app's resources and the stored preference must read fr.
 */
package im.vector.riotx.features.settings

import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.settings.locale.LocalePickerAction
import im.vector.riotx.features.settings.locale.LocalePickerViewEvents
import im.vector.riotx.features.settings.locale.LocalePickerViewModel_AssistedFactory
import im.vector.riotx.features.settings.locale.LocalePickerViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class LocalePickerViewModelTest : SignedInAppTest() {

    @Test
    fun theChosenLocaleBecomesTheAppLanguage() {
        val viewModel = LocalePickerViewModel_AssistedFactory().create(LocalePickerViewState(listOf(Locale.ENGLISH, Locale.FRENCH)))
        val events = mutableListOf<LocalePickerViewEvents>()
        viewModel.viewEvents.observe().subscribe { events += it }

        viewModel.handle(LocalePickerAction.SelectLocale(Locale.FRENCH))
        // single fails if the selection produced no event or more than one, and the cast fails if
        // the event is of another kind.
        val chosen = (events.single() as LocalePickerViewEvents.RestartActivity).locale

        // what the picker's screen does with the choice before it shows again
        vectorComponent.vectorPreferences().setAppLanguage(chosen.toLanguageTag())
        // This runs after the language tag is stored, so the configuration applied to the app
        // reflects the new preference.
        vectorComponent.vectorConfiguration().applyToApplicationContext()
        assertEquals("fr", app.resources.configuration.locales[0].language)
        assertEquals("fr", vectorComponent.vectorPreferences().getAppLanguage())
    }
}
