package im.vector.riotx.features.home.room.breadcrumbs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * The strip of the rooms last opened, above a room; a click opens one.
 */
class BreadcrumbsFragment @Inject constructor(
        private val breadcrumbsController: BreadcrumbsController,
        val breadcrumbsViewModelFactory: BreadcrumbsViewModel.Factory
) : VectorBaseFragment(), BreadcrumbsController.Listener {

    private val breadcrumbsViewModel: BreadcrumbsViewModel by fragmentViewModel()
    private lateinit var recyclerView: RecyclerView

    override fun getLayoutResId() = R.layout.fragment_breadcrumbs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.breadcrumbsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = breadcrumbsController.adapter
        breadcrumbsController.listener = this
    }

    override fun onDestroyView() {
        recyclerView.adapter = null
        breadcrumbsController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(breadcrumbsViewModel) { state ->
        breadcrumbsController.setData(state)
    }

    override fun onBreadcrumbClicked(roomId: String) {
        navigator.openRoom(requireActivity(), roomId)
    }
}
