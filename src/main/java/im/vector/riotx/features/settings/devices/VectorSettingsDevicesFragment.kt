/*
 * Shows the user's devices and turns the view model's one-shot events into screens. A failure
 * becomes a snackbar, a password request becomes a password dialog, a rename prompt becomes a text
 * dialog, and a verification request opens the verification sheet. Actions from the controller
 * callbacks, the dialogs and the information sheet (through handle) all go to viewModel.handle.
 * Each state change reaches invalidate, which hands the whole state to the controller. The
 * controller callback is set in onViewCreated and cleared in onDestroyView, so the controller only
 * calls back while this fragment has a view.
 */
package im.vector.riotx.features.settings.devices

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.riotx.R
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet
import im.vector.riotx.core.extensions.promptPassword
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * The user's devices (settings, security): a device opens its information sheet, from which it is verified,
 * renamed or deleted.
 */
class VectorSettingsDevicesFragment @Inject constructor(
        val devicesViewModelFactory: DevicesViewModel.Factory,
        private val devicesController: DevicesController
) : VectorBaseFragment(), DevicesController.Callback {

    /**
     * Scoped to this fragment, so it survives view recreation, and the list is not reloaded on
     * each rotation.
     */
    private val viewModel: DevicesViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_settings_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the callback is set, and before any state arrives through
        // invalidate.
        view.findViewById<RecyclerView>(R.id.settingsRecyclerView).adapter = devicesController.adapter
        devicesController.callback = this
        // Each event is delivered once to this observer. The verification sheet is added to the
        // child fragment manager under the tag "REQPOP".
        viewModel.observeViewEvents {
            when (it) {
                is DevicesViewEvents.Failure            -> showErrorInSnackbar(it.throwable)
                is DevicesViewEvents.RequestPassword    -> askPassword()
                is DevicesViewEvents.PromptRenameDevice -> displayDeviceRenameDialog(it.deviceInfo)
                is DevicesViewEvents.ShowVerifyDevice   ->
                    VerificationBottomSheet.withArgs(VerificationBottomSheet.VerificationArgs(it.userId, it.transactionId))
                            .show(childFragmentManager, "REQPOP")
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that no row click reaches a fragment whose view is gone.
        devicesController.callback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        vectorBaseActivity.supportActionBar?.setTitle(R.string.settings_active_sessions_list)
    }

    /**
     * Called through the controller callback. It reloads by sending Refresh, the same action any
     * other screen could send.
     */
    override fun retry() = viewModel.handle(DevicesAction.Refresh)

    override fun onDeviceClicked(deviceInfo: DeviceInfo) {
        // A device without an id opens nothing, because the return leaves the method. A missing
        // user id is passed as an empty string.
        DeviceVerificationInfoBottomSheet.newInstance(deviceInfo.userId ?: "", deviceInfo.deviceId ?: return)
                .show(childFragmentManager, "DEVICE_INFO")
    }

    /** What the information sheet of a device asks for. */
    fun handle(action: DevicesAction) = viewModel.handle(action)

    /**
     * The field starts with the current display name. OK sends the text as typed, which may be
     * empty. No rename is sent when the device has no id. Cancel only closes the dialog.
     */
    private fun displayDeviceRenameDialog(deviceInfo: DeviceInfo) {
        val input = EditText(requireContext()).apply { setText(deviceInfo.displayName) }
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.devices_details_device_name)
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val newName = input.text.toString()
                    viewModel.handle(DevicesAction.Rename(deviceInfo.deviceId ?: return@setPositiveButton, newName))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /**
     * The entered password goes back as a Password action, which lets the view model carry on the
     * pending deletion.
     */
    private fun askPassword() = promptPassword(R.string.devices_delete_dialog_title, R.string.devices_delete_pswd,
            R.string.devices_delete_submit_button_label, null) { viewModel.handle(DevicesAction.Password(it)) }

    /**
     * Runs on every state change; the controller rebuilds its rows from the full state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        devicesController.setData(state)
    }
}
