/*
 * Collects the account password and sends it as ReAuth to the shared bootstrap view model; the
 * base BootstrapStepFragment supplies the views and showError.
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/** The account's password, which the server asks for to publish the cross-signing keys. */
class BootstrapAccountPasswordFragment @Inject constructor(
        private val colorProvider: ColorProvider
) : BootstrapStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error line uses the notice colour on this step.
        errorText.setTextColor(colorProvider.getColor(R.color.riotx_notice))
        descriptionText.setText(R.string.bootstrap_account_password_notice)
        input.visibility = View.VISIBLE
        input.setHint(R.string.account_password)
        submitButton.setText(R.string.keys_backup_setup_step1_button)
        submitButton.setOnClickListener { sharedViewModel.handle(BootstrapActions.ReAuth(input.text.toString())) }
    }

    /**
     * Prefers the failure carried by the AccountPassword step itself and falls back to the state's
     * general error.
     */
    override fun invalidate() = withState(sharedViewModel) { state ->
        showError((state.step as? BootstrapStep.AccountPassword)?.failure ?: state.error)
    }
}
