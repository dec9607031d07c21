package im.vector.riotx.features.settings.crosssigning

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.extensions.promptPassword
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * The account's cross-signing (settings, security): its state and its setup.
 */
class CrossSigningSettingsFragment @Inject constructor(
        private val epoxyController: CrossSigningEpoxyController,
        val crossSigningSettingsViewModelFactory: CrossSigningSettingsViewModel.Factory
) : VectorBaseFragment(), CrossSigningEpoxyController.InteractionListener {

    private val viewModel: CrossSigningSettingsViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_settings_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.settingsRecyclerView).adapter = epoxyController.adapter
        epoxyController.interactionListener = this
        viewModel.observeViewEvents {
            when (it) {
                is CrossSigningSettingsViewEvents.Failure         -> showErrorInSnackbar(it.throwable)
                is CrossSigningSettingsViewEvents.RequestPassword -> askPassword()
            }
        }
    }

    override fun onDestroyView() {
        epoxyController.interactionListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        vectorBaseActivity.supportActionBar?.setTitle(R.string.encryption_information_cross_signing_state)
    }

    override fun onInitializeCrossSigningKeys() = viewModel.handle(CrossSigningAction.InitializeCrossSigning)

    private fun askPassword() = promptPassword(R.string.initialize_cross_signing, R.string.deactivate_account_password_hint,
            android.R.string.ok, null) { viewModel.handle(CrossSigningAction.PasswordEntered(it)) }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }
}
