/*
 * Supplies the list of languages and turns a selection into a RestartActivity event. The list is
 * built once in initialState from the app's asset locales. Handling an action only posts the event
 * and leaves the state unchanged, and the fragment carries out the switch.
 */
package im.vector.riotx.features.settings.locale

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.riotx.VectorApplication
import im.vector.riotx.core.platform.VectorViewModel
import java.util.Locale

/**
 * Lists the languages that the app has resources for; the chosen one becomes the app's language.
 */
class LocalePickerViewModel @AssistedInject constructor(
        @Assisted initialState: LocalePickerViewState
) : VectorViewModel<LocalePickerViewState, LocalePickerAction, LocalePickerViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: LocalePickerViewState): LocalePickerViewModel
    }

    override fun handle(action: LocalePickerAction) {
        when (action) {
            is LocalePickerAction.SelectLocale -> _viewEvents.post(LocalePickerViewEvents.RestartActivity(action.locale))
        }
    }

    companion object : MvRxViewModelFactory<LocalePickerViewModel, LocalePickerViewState> {

        override fun initialState(viewModelContext: ViewModelContext): LocalePickerViewState? {
            val assets = viewModelContext.app<VectorApplication>().assets
            // Blank entries are dropped before parsing, and English is always added. Duplicates by
            // tag are removed, keeping the first. The result is sorted by each language's
            // lowercase name in itself; for example, deutsch sorts before english and français.
            val locales = assets.locales
                    .filter { it.isNotEmpty() }
                    .map { Locale.forLanguageTag(it) }
                    .plus(Locale.ENGLISH)
                    .distinctBy { it.toLanguageTag() }
                    .sortedBy { it.getDisplayName(it).lowercase(it) }
            return LocalePickerViewState(locales)
        }

        /**
         * The cast means only a LocalePickerFragment can host this view model, since the factory
         * comes from that fragment.
         */
        override fun create(viewModelContext: ViewModelContext, state: LocalePickerViewState): LocalePickerViewModel? {
            val fragment: LocalePickerFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.localePickerViewModelFactory.create(state)
        }
    }
}
