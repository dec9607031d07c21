/*
 * Shows the last step of the set-up sheet: a notice that set-up finished and one button. Pressing
 * it sends Completed to the shared view model, which posts Dismiss to close the sheet.
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.View
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/** The end: cross-signing and secure storage are set up. */
class BootstrapConclusionFragment @Inject constructor(
        private val colorProvider: ColorProvider
) : BootstrapStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText.setTextColor(colorProvider.getColor(R.color.riotx_notice))
        descriptionText.setText(R.string.bootstrap_finish_notice)
        submitButton.setText(R.string.verification_got_it)
        submitButton.setOnClickListener { sharedViewModel.handle(BootstrapActions.Completed) }
    }
}
