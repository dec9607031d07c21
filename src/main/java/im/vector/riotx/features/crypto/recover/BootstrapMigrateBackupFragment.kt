/*
 * Shows the step that asks for the existing key backup's secret before secure storage is set up.
 * The typed secret is sorted into a recovery key or a passphrase; either way the view model keeps
 * it and moves to the passphrase step.
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.View
import im.vector.matrix.android.api.session.securestorage.SsssKeySpec
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/** The existing key backup's recovery key or passphrase, to move the backup into secure storage. */
class BootstrapMigrateBackupFragment @Inject constructor(
        private val colorProvider: ColorProvider
) : BootstrapStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText.setTextColor(colorProvider.getColor(R.color.riotx_notice))
        descriptionText.setText(R.string.bootstrap_migration_backup_notice)
        input.visibility = View.VISIBLE
        input.setHint(R.string.bootstrap_migration_enter_backup_secret)
        submitButton.setText(R.string.keys_backup_setup_step1_button)
        submitButton.setOnClickListener {
            // Trimming keeps stray spaces around a pasted key from making it fail to parse as a
            // recovery key.
            val secret = input.text.toString().trim()
            when {
                secret.isEmpty() -> showError(getString(R.string.passphrase_empty_error_message))
                // Text that parses as a recovery key is sent as one; any other non-empty text is
                // taken as the backup's passphrase.
                SsssKeySpec.fromRecoveryKey(secret) != null -> sharedViewModel.handle(BootstrapActions.DoMigrateWithRecoveryKey(secret))
                else -> sharedViewModel.handle(BootstrapActions.DoMigrateWithPassphrase(secret))
            }
        }
    }
}
