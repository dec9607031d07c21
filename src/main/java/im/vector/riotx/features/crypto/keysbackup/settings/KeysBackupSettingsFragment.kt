/*
 * Shows the key backup settings in a RecyclerView driven by an injected Epoxy controller. Each
 * state change reaches invalidate, which hands the whole state to the controller. The controller
 * calls back through its Listener, for a delete (run only after a confirm dialog) or a retry of
 * the version load. The view model is shared with KeysBackupManageActivity.
 */
package im.vector.riotx.features.crypto.keysbackup.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

class KeysBackupSettingsFragment @Inject constructor(
        private val keysBackupSettingsRecyclerViewController: KeysBackupSettingsRecyclerViewController
) : VectorBaseFragment(), KeysBackupSettingsRecyclerViewController.Listener {

    /**
     * Activity-scoped. The companion create casts to KeysBackupManageActivity, so this fragment
     * works only inside that activity.
     */
    private val viewModel: KeysBackupSettingsViewModel by activityViewModel()

    override fun getLayoutResId() = R.layout.fragment_keys_backup_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.keysBackupSettingsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = keysBackupSettingsRecyclerViewController.adapter
        // Set here and cleared in onDestroyView, so the controller holds the fragment only while
        // the view exists.
        keysBackupSettingsRecyclerViewController.listener = this
    }

    override fun onDestroyView() {
        // Detaches the controller's adapter from the view being destroyed; a later onViewCreated
        // attaches it again.
        view?.findViewById<RecyclerView>(R.id.keysBackupSettingsRecyclerView)?.adapter = null
        keysBackupSettingsRecyclerViewController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        keysBackupSettingsRecyclerViewController.setData(state)
        // A failed delete keeps the backup in state, so the controller still shows the delete
        // footer for a retry.
        if (state.deleteBackupRequest is Fail) {
            showErrorInSnackbar(state.deleteBackupRequest.error)
        }
    }

    override fun didSelectDeleteSetupMessageBackup() {
        // Not cancelable, so only the two buttons close the dialog. The delete is sent only from
        // the positive button.
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.keys_backup_settings_delete_confirm_title)
                .setMessage(R.string.keys_backup_settings_delete_confirm_message)
                .setCancelable(false)
                .setPositiveButton(R.string.keys_backup_settings_delete_confirm_title) { _, _ ->
                    viewModel.handle(KeysBackupSettingAction.DeleteKeyBackup)
                }
                .setNegativeButton(R.string.keys_backup_cancel, null)
                .show()
    }

    override fun loadKeysBackupState() {
        // The retry shown after a failed load runs the same Init as creation.
        viewModel.handle(KeysBackupSettingAction.Init)
    }
}
