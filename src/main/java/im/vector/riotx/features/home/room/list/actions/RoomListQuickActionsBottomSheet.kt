/*
 * Shows a room's quick actions in a bottom sheet. newInstance puts the room id in the arguments,
 * and MvRx builds the view model's initial state from them. On each state change, invalidate hands
 * the state to the Epoxy controller. Picked actions come back through the controller's listener
 * and are posted on the activity-scoped shared view model, where the room list can receive them.
 * The sheet is then dismissed.
 */
package im.vector.riotx.features.home.room.list.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.features.navigation.Navigator
import javax.inject.Inject

/**
 * The quick actions of a room of the room list (long click): each picked action goes to the list through
 * [RoomListQuickActionsSharedActionViewModel], and the sheet closes.
 */
class RoomListQuickActionsBottomSheet : VectorBaseBottomSheetDialogFragment(), RoomListQuickActionsEpoxyController.Listener {

    @Inject lateinit var sharedViewPool: RecyclerView.RecycledViewPool
    /**
     * Read by the view model's MvRx factory to create the view model with its initial state.
     */
    @Inject lateinit var roomListActionsViewModelFactory: RoomListQuickActionsViewModel.Factory
    @Inject lateinit var roomListActionsEpoxyController: RoomListQuickActionsEpoxyController
    @Inject lateinit var navigator: Navigator

    private lateinit var sharedActionViewModel: RoomListQuickActionsSharedActionViewModel
    private lateinit var recyclerView: RecyclerView
    private val viewModel: RoomListQuickActionsViewModel by fragmentViewModel(RoomListQuickActionsViewModel::class)

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_room_list_quick_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, not the fragment, so the same instance is reachable from the
        // activity's other fragments and lives on after this sheet closes.
        sharedActionViewModel = ViewModelProvider(requireActivity(), (requireActivity() as VectorBaseActivity).injector().viewModelFactory())
                .get(RoomListQuickActionsSharedActionViewModel::class.java)
        recyclerView = view.findViewById(R.id.bottomSheetRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The pool is injected, so lists that share it can reuse each other's views.
        recyclerView.setRecycledViewPool(sharedViewPool)
        recyclerView.adapter = roomListActionsEpoxyController.adapter
        roomListActionsEpoxyController.listener = this
    }

    override fun onDestroyView() {
        // Clearing the adapter and the listener keeps the controller from holding on to the
        // destroyed view and to this fragment.
        recyclerView.adapter = null
        roomListActionsEpoxyController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) {
        // Epoxy rebuilds all the items from the whole state each time.
        roomListActionsEpoxyController.setData(it)
    }

    override fun didSelectMenuAction(quickAction: RoomListQuickActionsSharedAction) {
        // The action is posted before dismissing, so it reaches the shared view model even though
        // the sheet closes.
        sharedActionViewModel.post(quickAction)
        dismiss()
    }

    companion object {
        fun newInstance(roomId: String): RoomListQuickActionsBottomSheet {
            return RoomListQuickActionsBottomSheet().apply {
                // fragmentViewModel builds RoomListQuickActionsState from the arguments stored
                // under MvRx.KEY_ARG.
                arguments = Bundle().apply { putParcelable(MvRx.KEY_ARG, RoomListActionsArgs(roomId)) }
            }
        }
    }
}
