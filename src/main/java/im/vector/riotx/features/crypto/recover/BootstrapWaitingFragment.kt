/*
 * Shows the progress text that the running set-up posts as waitingText, with the submit button
 * hidden. Its invalidate replaces the base one, so no error is shown here.
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.withState
import javax.inject.Inject

/** What the set up is doing, while it runs. */
class BootstrapWaitingFragment @Inject constructor() : BootstrapStepFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitButton.visibility = View.GONE
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        descriptionText.text = state.waitingText
    }
}
