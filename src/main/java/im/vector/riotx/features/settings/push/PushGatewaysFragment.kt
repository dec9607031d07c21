/*
 * Screen listing the account's pushers. Each state from the view model reaches the controller
 * through invalidate, and each resume asks for a fresh list.
 */
package im.vector.riotx.features.settings.push

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * The account's push gateways (settings, notifications).
 */
class PushGatewaysFragment @Inject constructor(
        val pushGatewaysViewModelFactory: PushGatewaysViewModel.Factory,
        private val epoxyController: PushGateWayController
) : VectorBaseFragment() {

    private val viewModel: PushGatewaysViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_settings_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No click handling is wired up; the rows only display data.
        view.findViewById<RecyclerView>(R.id.settingsRecyclerView).adapter = epoxyController.adapter
    }

    override fun onResume() {
        super.onResume()
        vectorBaseActivity.supportActionBar?.setTitle(R.string.settings_push_gateways)
        // Runs on every resume, so coming back to the screen fetches again. The result arrives
        // through the view model's live data, not from this call.
        viewModel.handle(PushGatewayAction.Refresh)
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }
}
