package im.vector.riotx.features.settings.locale

import com.airbnb.mvrx.MvRxState
import java.util.Locale

data class LocalePickerViewState(
        /** The languages that the app's resources hold, by name. */
        val locales: List<Locale> = emptyList()
) : MvRxState

sealed class LocalePickerAction : im.vector.riotx.core.platform.VectorViewModelAction {
    data class SelectLocale(val locale: Locale) : LocalePickerAction()
}

sealed class LocalePickerViewEvents : im.vector.riotx.core.platform.VectorViewEvents {
    /** The app's language is now [locale]: its screens show again. */
    data class RestartActivity(val locale: Locale) : LocalePickerViewEvents()
}
