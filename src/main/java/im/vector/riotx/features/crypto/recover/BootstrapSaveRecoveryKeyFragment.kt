/*
 * Shows the recovery key made for the new storage key, read from the shared state on each
 * invalidate. One button copies the key; the other tells the view model the key was saved, which
 * moves the sheet to DoneSuccess.
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.View
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/** The recovery key, for the user to keep somewhere safe. */
class BootstrapSaveRecoveryKeyFragment @Inject constructor(
        private val colorProvider: ColorProvider
) : BootstrapStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText.setTextColor(colorProvider.getColor(R.color.riotx_notice))
        submitButton.setText(R.string.keys_backup_setup_step1_button)
        submitButton.setOnClickListener { sharedViewModel.handle(BootstrapActions.RecoveryKeySaved) }
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.setText(R.string.keys_backup_setup_step3_copy_button_title)
        secondaryButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the description shows, which is the recovery key text set in
            // invalidate.
            clipboard.setPrimaryClip(ClipData.newPlainText("", descriptionText.text))
        }
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        descriptionText.text = state.recoveryKeyCreationInfo?.recoveryKey
        // This invalidate replaces the base one, so the error is shown here. It may hold a
        // migration failure, since the view model still opens this step when moving the backup
        // fails.
        showError(state.error)
    }
}
