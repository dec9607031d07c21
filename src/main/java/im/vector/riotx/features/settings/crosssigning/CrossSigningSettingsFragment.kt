/*
 * Hosts the cross-signing settings list. The view model's state goes through invalidate to the
 * Epoxy controller, and the controller's button comes back here to open the bootstrap sheet as a
 * child fragment. When that sheet is destroyed, a child lifecycle callback asks the view model to
 * refresh, so the list shows the new keys.
 */
package im.vector.riotx.features.settings.crosssigning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet
import javax.inject.Inject

/**
 * The account's cross-signing (settings, security): its state, and its setup by the [BootstrapBottomSheet].
 */
class CrossSigningSettingsFragment @Inject constructor(
        private val epoxyController: CrossSigningEpoxyController,
        val crossSigningSettingsViewModelFactory: CrossSigningSettingsViewModel.Factory
) : VectorBaseFragment(), CrossSigningEpoxyController.InteractionListener {

    private val viewModel: CrossSigningSettingsViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_settings_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state is read again once the bootstrap sheet is gone
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Only direct children of childFragmentManager are watched, since recursive is
                // false. Any other child fragment leaves the state as it is.
                if (f is BootstrapBottomSheet) viewModel.handle(CrossSigningAction.Refresh)
            }
        }, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.settingsRecyclerView).adapter = epoxyController.adapter
        // Cleared again in onDestroyView, so the controller keeps no listener on a view that is
        // gone.
        epoxyController.interactionListener = this
    }

    override fun onDestroyView() {
        epoxyController.interactionListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        vectorBaseActivity.supportActionBar?.setTitle(R.string.encryption_information_cross_signing_state)
    }

    override fun onInitializeCrossSigningKeys() = BootstrapBottomSheet.show(childFragmentManager, initCrossSigningOnly = false)

    /**
     * Runs on each state change and hands the whole state to the controller, which rebuilds its
     * rows.
     */
    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }
}
