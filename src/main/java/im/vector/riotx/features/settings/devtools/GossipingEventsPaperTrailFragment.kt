/*
 * Shows the gossiping events list. View model state goes through invalidate into
 * GossipingEventsEpoxyController. Nothing on the list can be tapped. The adapter is attached when
 * the view is created and detached when it is destroyed.
 */
package im.vector.riotx.features.settings.devtools

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/**
 * The paper trail of the key and secret sharing events that this device received.
 */
class GossipingEventsPaperTrailFragment @Inject constructor(
        val gossipingEventsPaperTrailViewModelFactory: GossipingEventsPaperTrailViewModel.Factory,
        private val epoxyController: GossipingEventsEpoxyController,
        @Suppress("UNUSED_PARAMETER") colorProvider: ColorProvider
) : VectorBaseFragment() {

    /**
     * The view model's companion builds it from gossipingEventsPaperTrailViewModelFactory, read
     * off this fragment, so that field has to stay public. The view model is scoped to this
     * fragment.
     */
    private val viewModel by fragmentViewModel(GossipingEventsPaperTrailViewModel::class)

    override fun getLayoutResId() = R.layout.fragment_devtools_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A vertical LinearLayoutManager is set here, on the shared devtools list layout.
        view.findViewById<RecyclerView>(R.id.devtoolsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
    }

    override fun onDestroyView() {
        // Detaches the controller's adapter from the old RecyclerView, because the controller
        // stays with the fragment and is reused by the next view.
        view?.findViewById<RecyclerView>(R.id.devtoolsRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Passes the full state on each change, and the controller picks loading, error, empty or rows
     * from it.
     */
    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }
}
