/*
 * Shows the first passphrase step. The user either types a passphrase, which is carried to the
 * confirm step, or skips it so the storage key is generated at random. Both paths go through the
 * shared view model, which picks the next step.
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.View

import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/** The passphrase that will open secure storage, or a generated recovery key instead. */
class BootstrapEnterPassphraseFragment @Inject constructor(
        private val colorProvider: ColorProvider
) : BootstrapStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText.setTextColor(colorProvider.getColor(R.color.riotx_notice))
        descriptionText.setText(R.string.set_a_security_phrase_notice)
        input.visibility = View.VISIBLE
        input.setHint(R.string.passphrase_enter_passphrase)
        submitButton.setText(R.string.keys_backup_setup_step1_button)
        submitButton.setOnClickListener {
            val passphrase = input.text.toString()
            // An empty passphrase stops here with a local error, so the view model never keeps an
            // empty passphrase for the confirm step to match.
            if (passphrase.isEmpty()) {
                showError(getString(R.string.passphrase_empty_error_message))
            } else {
                sharedViewModel.handle(BootstrapActions.GoToConfirmPassphrase(passphrase))
            }
        }
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.setText(R.string.bootstrap_skip_passphrase)
        secondaryButton.setOnClickListener { sharedViewModel.handle(BootstrapActions.DoInitializeGeneratedKey) }
    }
}
