/*
 * Shows the step where the passphrase is typed a second time. Submitting sends the text in
 * DoInitialize, and the shared view model compares it with the passphrase kept from the previous
 * step before starting set-up. Go back returns to SetupPassphrase.
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.View

import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/** The passphrase typed again. */
class BootstrapConfirmPassphraseFragment @Inject constructor(
        private val colorProvider: ColorProvider
) : BootstrapStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText.setTextColor(colorProvider.getColor(R.color.riotx_notice))
        descriptionText.setText(R.string.set_a_security_phrase_again_notice)
        input.visibility = View.VISIBLE
        input.setHint(R.string.passphrase_confirm_passphrase)
        submitButton.setText(R.string.keys_backup_setup_step1_button)
        // The text is sent exactly as typed. A mismatch comes back as the state's error, which the
        // base class shows.
        submitButton.setOnClickListener { sharedViewModel.handle(BootstrapActions.DoInitialize(input.text.toString())) }
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.setText(R.string.verification_go_back)
        secondaryButton.setOnClickListener { sharedViewModel.handle(BootstrapActions.GoBack) }
    }
}
