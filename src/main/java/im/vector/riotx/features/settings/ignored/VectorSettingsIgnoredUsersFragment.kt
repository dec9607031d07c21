/*
 * Screen listing ignored users. The view model is built through the factory this fragment exposes,
 * and invalidate hands each new state to the controller, which rebuilds the list. A row click
 * opens a confirmation dialog, and only its positive button sends an UnIgnore action. Failures
 * come back as view events and are shown in a snackbar.
 */
package im.vector.riotx.features.settings.ignored

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * The ignored users (settings, security): a click on one asks whether to unignore them.
 */
class VectorSettingsIgnoredUsersFragment @Inject constructor(
        val ignoredUsersViewModelFactory: IgnoredUsersViewModel.Factory,
        private val ignoredUsersController: IgnoredUsersController
) : VectorBaseFragment(), IgnoredUsersController.Callback {

    private val viewModel: IgnoredUsersViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_settings_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.settingsRecyclerView).adapter = ignoredUsersController.adapter
        // Set here and cleared in onDestroyView, because the fragment and its controller outlive
        // the view.
        ignoredUsersController.callback = this
        viewModel.observeViewEvents {
            when (it) {
                is IgnoredUsersViewEvents.Failure -> showErrorInSnackbar(it.throwable)
            }
        }
    }

    override fun onDestroyView() {
        ignoredUsersController.callback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is restored whenever the screen comes back to the
        // front.
        vectorBaseActivity.supportActionBar?.setTitle(R.string.settings_ignored_users)
    }

    /**
     * The dialog names the user by id; cancel only closes it, and the list stays unchanged.
     */
    override fun onUserIdClicked(userId: String) {
        AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.settings_unignore_user, userId))
                .setPositiveButton(R.string.unignore) { _, _ -> viewModel.handle(IgnoredUsersAction.UnIgnore(userId)) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /**
     * MvRx calls this on every state change, and setData makes Epoxy rebuild the models from that
     * state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        ignoredUsersController.setData(state)
    }
}
