/*
 * Shows GroupListViewModel's communities through GroupSummaryController, and each state change
 * rebuilds the list's models. A tapped row goes back to the view model as SelectGroup. The view
 * model's OpenGroupSummary event becomes an OpenGroup action for the activity. The controller's
 * callback and adapter are attached in onViewCreated and detached in onDestroyView.
 */
package im.vector.riotx.features.grouplist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.home.HomeActivitySharedAction
import im.vector.riotx.features.home.HomeSharedActionViewModel
import javax.inject.Inject

/**
 * The communities in the home screen's drawer: picking one filters the rooms and closes the drawer.
 */
class GroupListFragment @Inject constructor(
        val groupListViewModelFactory: GroupListViewModel.Factory,
        private val groupController: GroupSummaryController
) : VectorBaseFragment(), GroupSummaryController.Callback {

    private val viewModel: GroupListViewModel by fragmentViewModel()
    private lateinit var recyclerView: RecyclerView

    override fun getLayoutResId() = R.layout.fragment_group_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // HomeActivity handles the OpenGroup action posted here by closing the drawer.
        val sharedActionViewModel = activityViewModelProvider.get(HomeSharedActionViewModel::class.java)
        groupController.callback = this
        recyclerView = view.findViewById(R.id.groupListView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = groupController.adapter
        viewModel.observeViewEvents {
            when (it) {
                is GroupListViewEvents.OpenGroupSummary -> sharedActionViewModel.post(HomeActivitySharedAction.OpenGroup)
            }
        }
    }

    override fun onDestroyView() {
        // Detached together with the view, so the controller no longer calls into this fragment or
        // feeds the destroyed list.
        groupController.callback = null
        recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Runs on each state change, and setData rebuilds the rows.
     */
    override fun invalidate() = withState(viewModel) { state ->
        groupController.setData(state)
    }

    override fun onGroupSelected(groupSummary: GroupSummary) {
        viewModel.handle(GroupListAction.SelectGroup(groupSummary))
    }
}
