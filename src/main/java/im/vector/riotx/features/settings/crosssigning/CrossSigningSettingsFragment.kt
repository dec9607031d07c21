package im.vector.riotx.features.settings.crosssigning

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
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

    private fun askPassword() {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.initialize_cross_signing)
                .setMessage(R.string.deactivate_account_password_hint)
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.handle(CrossSigningAction.PasswordEntered(input.text.toString())) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }
}
