/*
 * Screen for choosing the app language. A row click goes to the view model as a SelectLocale
 * action, and the view model answers with a RestartActivity event. The fragment then stores the
 * tag, applies it to the application context and recreates the activity, so its views are inflated
 * again with the new language's resources.
 */
package im.vector.riotx.features.settings.locale

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import java.util.Locale
import javax.inject.Inject

/**
 * Picks the app's language; the activity shows again in it.
 */
class LocalePickerFragment @Inject constructor(
        val localePickerViewModelFactory: LocalePickerViewModel.Factory,
        private val controller: LocalePickerController
) : VectorBaseFragment(), LocalePickerController.Listener {

    private val viewModel: LocalePickerViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_settings_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.settingsRecyclerView).adapter = controller.adapter
        controller.listener = this
        viewModel.observeViewEvents {
            when (it) {
                is LocalePickerViewEvents.RestartActivity -> {
                    // The language is stored and applied before recreate, so the recreated
                    // activity already reads it.
                    applyAppLanguage(it.locale)
                    requireActivity().recreate()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        vectorBaseActivity.supportActionBar?.setTitle(R.string.settings_interface_language)
    }

    override fun onDestroyView() {
        // Cleared so that clicks no longer reach a fragment whose view is gone.
        controller.listener = null
        super.onDestroyView()
    }

    override fun onLocaleClicked(locale: Locale) {
        viewModel.handle(LocalePickerAction.SelectLocale(locale))
    }

    private fun applyAppLanguage(locale: Locale) {
        val vectorComponent = vectorBaseActivity.getVectorComponent()
        // Stored as a language tag, the same form LocalePickerController parses back with
        // Locale.forLanguageTag.
        vectorComponent.vectorPreferences().setAppLanguage(locale.toLanguageTag())
        vectorComponent.vectorConfiguration().applyToApplicationContext()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }
}
