package im.vector.riotx.features.home.room.list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Incomplete
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.notifications.NotificationDrawerManager
import javax.inject.Inject

/**
 * A list of rooms, by category, as its display mode selects them: opens a room, accepts or rejects an
 * invitation, and filters the rooms by name.
 */
class RoomListFragment @Inject constructor(
        private val roomController: RoomSummaryController,
        val roomListViewModelFactory: RoomListViewModel.Factory,
        private val notificationDrawerManager: NotificationDrawerManager,
        private val sharedViewPool: RecyclerView.RecycledViewPool
) : VectorBaseFragment(), RoomSummaryController.Listener {

    private val roomListParams: RoomListParams by args()
    private val roomListViewModel: RoomListViewModel by fragmentViewModel()

    private lateinit var roomListView: RecyclerView
    private lateinit var roomListEmptyView: TextView
    private lateinit var roomListLoadingView: View

    override fun getLayoutResId() = R.layout.fragment_room_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomListView = view.findViewById(R.id.roomListView)
        roomListEmptyView = view.findViewById(R.id.roomListEmptyView)
        roomListLoadingView = view.findViewById(R.id.roomListLoadingView)
        roomListView.layoutManager = LinearLayoutManager(requireContext())
        roomListView.setRecycledViewPool(sharedViewPool)
        roomController.listener = this
        roomListView.adapter = roomController.adapter
        roomListViewModel.observeViewEvents {
            when (it) {
                is RoomListViewEvents.Loading    -> roomListLoadingView.visibility = View.VISIBLE
                is RoomListViewEvents.Failure    -> {
                    roomListLoadingView.visibility = View.GONE
                    showErrorInSnackbar(it.throwable)
                }
                // the room screen ([N]) opens here: navigator.openRoom(requireActivity(), it.roomId)
                is RoomListViewEvents.SelectRoom -> Unit
                is RoomListViewEvents.Done       -> roomListLoadingView.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        roomController.listener = null
        roomListView.adapter = null
        super.onDestroyView()
    }

    /** Shows only the rooms whose name contains [filter]. */
    fun filterRoomsWith(filter: String) {
        roomListViewModel.handle(RoomListAction.FilterWith(filter))
    }

    override fun invalidate() = withState(roomListViewModel) { state ->
        roomController.update(state)
        val rooms = state.asyncFilteredRooms
        roomListLoadingView.visibility = if (rooms is Incomplete) View.VISIBLE else View.GONE
        val isEmpty = rooms is Success && rooms().values.all { it.isEmpty() }
        roomListEmptyView.visibility = if (isEmpty || rooms is Fail) View.VISIBLE else View.GONE
        roomListEmptyView.setText(if (roomListParams.displayMode == RoomListDisplayMode.FILTERED) R.string.room_list_no_room_found else R.string.room_list_empty)
    }

    override fun onToggleRoomCategory(roomCategory: RoomCategory) {
        roomListViewModel.handle(RoomListAction.ToggleCategory(roomCategory))
    }

    override fun onRoomClicked(room: RoomSummary) {
        roomListViewModel.handle(RoomListAction.SelectRoom(room))
    }

    override fun onRoomLongClicked(room: RoomSummary): Boolean {
        return false
    }

    override fun onAcceptRoomInvitation(room: RoomSummary) {
        notificationDrawerManager.clearMessageEventOfRoom(room.roomId)
        roomListViewModel.handle(RoomListAction.AcceptInvitation(room))
    }

    override fun onRejectRoomInvitation(room: RoomSummary) {
        notificationDrawerManager.clearMessageEventOfRoom(room.roomId)
        roomListViewModel.handle(RoomListAction.RejectInvitation(room))
    }
}
