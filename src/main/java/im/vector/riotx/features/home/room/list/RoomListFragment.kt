/*
 * Shows a room list for the display mode in its arguments. invalidate passes the view model's
 * state to RoomSummaryController and sets the loading and empty views. The controller's row and
 * footer clicks come back here and become RoomListAction values, as do
 * RoomListQuickActionsSharedAction values from a view model shared at activity scope. One-shot
 * view events drive the loading view, error snackbars and navigation.
 */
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
import androidx.appcompat.app.AlertDialog
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.tag.RoomTag
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.home.room.filtered.FilteredRoomFooterItemListener
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsBottomSheet
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsSharedAction
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel
import im.vector.riotx.features.notifications.NotificationDrawerManager
import io.reactivex.android.schedulers.AndroidSchedulers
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
) : VectorBaseFragment(), RoomSummaryController.Listener, FilteredRoomFooterItemListener {

    /**
     * Read from the arguments bundle, where FilteredRoomsActivity stores it under MvRx.KEY_ARG.
     */
    private val roomListParams: RoomListParams by args()
    /**
     * Created through RoomListViewModel's companion, which takes roomListViewModelFactory from
     * this fragment; that is why the factory is not private.
     */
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
        // The pool is injected, so item views recycled here can be reused by any other list given
        // the same pool.
        roomListView.setRecycledViewPool(sharedViewPool)
        // Row clicks and footer buttons from the controller call this fragment's Listener and
        // FilteredRoomFooterItemListener methods.
        roomController.listener = this
        roomController.footerListener = this
        roomListView.adapter = roomController.adapter
        // The handlers show a dialog, navigate and touch views, so events are observed on the main
        // thread; disposeOnDestroyView ends the subscription with the view, and a recreated view
        // subscribes again.
        activityViewModelProvider.get(RoomListQuickActionsSharedActionViewModel::class.java)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleQuickActions(it) }
                .disposeOnDestroyView()
        // Loading and Done toggle the loading view around leaving a room; a Failure also hides it
        // before showing the error in a snackbar.
        roomListViewModel.observeViewEvents {
            when (it) {
                is RoomListViewEvents.Loading    -> roomListLoadingView.visibility = View.VISIBLE
                is RoomListViewEvents.Failure    -> {
                    roomListLoadingView.visibility = View.GONE
                    showErrorInSnackbar(it.throwable)
                }
                is RoomListViewEvents.SelectRoom -> navigator.openRoom(requireActivity(), it.roomId)
                is RoomListViewEvents.Done       -> roomListLoadingView.visibility = View.GONE
            }
        }
    }

    /**
     * The controller and adapter belong to the fragment, which outlives its view; clearing them
     * drops the controller's references to this fragment and stops the old RecyclerView from
     * holding the adapter.
     */
    override fun onDestroyView() {
        roomController.listener = null
        roomController.footerListener = null
        roomListView.adapter = null
        super.onDestroyView()
    }

    /** Shows only the rooms whose name contains [filter]. */
    fun filterRoomsWith(filter: String) {
        // The filter goes into the view model state as roomFilter, and the controller gets it when
        // invalidate passes on the new state.
        roomListViewModel.handle(RoomListAction.FilterWith(filter))
    }

    override fun invalidate() = withState(roomListViewModel) { state ->
        roomController.update(state)
        val rooms = state.asyncFilteredRooms
        // Incomplete covers both Uninitialized and Loading, so the loading view shows until the
        // first room list arrives.
        roomListLoadingView.visibility = if (rooms is Incomplete) View.VISIBLE else View.GONE
        // Empty means that every category's list is empty. Example: with no invitations and no
        // joined rooms, all lists are empty and the empty text shows; a failed load shows it too.
        val isEmpty = rooms is Success && rooms().values.all { it.isEmpty() }
        roomListEmptyView.visibility = if (isEmpty || rooms is Fail) View.VISIBLE else View.GONE
        // In FILTERED mode the empty text says that no room was found; every other mode uses the
        // generic empty text.
        roomListEmptyView.setText(if (roomListParams.displayMode == RoomListDisplayMode.FILTERED) R.string.room_list_no_room_found else R.string.room_list_empty)
    }

    override fun onToggleRoomCategory(roomCategory: RoomCategory) {
        roomListViewModel.handle(RoomListAction.ToggleCategory(roomCategory))
    }

    override fun onRoomClicked(room: RoomSummary) {
        roomListViewModel.handle(RoomListAction.SelectRoom(room))
    }

    override fun onRoomLongClicked(room: RoomSummary): Boolean {
        RoomListQuickActionsBottomSheet.newInstance(room.roomId).show(childFragmentManager, "ROOM_LIST_QUICK_ACTIONS")
        return true
    }

    /**
     * Each notification choice maps to its RoomNotificationState, Favorite and LowPriority toggle
     * their tag, Leave asks for confirmation first, and Settings opens the room profile without
     * going through the view model.
     */
    private fun handleQuickActions(quickAction: RoomListQuickActionsSharedAction) {
        when (quickAction) {
            is RoomListQuickActionsSharedAction.NotificationsAllNoisy     ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(quickAction.roomId, RoomNotificationState.ALL_MESSAGES_NOISY))
            is RoomListQuickActionsSharedAction.NotificationsAll          ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(quickAction.roomId, RoomNotificationState.ALL_MESSAGES))
            is RoomListQuickActionsSharedAction.NotificationsMentionsOnly ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(quickAction.roomId, RoomNotificationState.MENTIONS_ONLY))
            is RoomListQuickActionsSharedAction.NotificationsMute         ->
                roomListViewModel.handle(RoomListAction.ChangeRoomNotificationState(quickAction.roomId, RoomNotificationState.MUTE))
            is RoomListQuickActionsSharedAction.Favorite                  ->
                roomListViewModel.handle(RoomListAction.ToggleTag(quickAction.roomId, RoomTag.ROOM_TAG_FAVOURITE))
            is RoomListQuickActionsSharedAction.LowPriority               ->
                roomListViewModel.handle(RoomListAction.ToggleTag(quickAction.roomId, RoomTag.ROOM_TAG_LOW_PRIORITY))
            is RoomListQuickActionsSharedAction.Leave                     -> promptLeaveRoom(quickAction.roomId)
            is RoomListQuickActionsSharedAction.Settings                  -> navigator.openRoomProfile(requireActivity(), quickAction.roomId)
        }
    }

    override fun createRoom(initialName: String) {
        navigator.openCreateRoom(requireActivity(), initialName)
    }

    override fun openRoomDirectory(initialFilter: String) {
        navigator.openRoomDirectory(requireActivity(), initialFilter)
    }

    /**
     * The room is left only on the positive button; cancel just dismisses the dialog.
     */
    private fun promptLeaveRoom(roomId: String) {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.room_list_leave_prompt)
                .setPositiveButton(R.string.room_list_leave) { _, _ -> roomListViewModel.handle(RoomListAction.LeaveRoom(roomId)) }
                .setNegativeButton(R.string.room_list_cancel, null)
                .show()
    }

    /**
     * For accept and reject alike, the room's message notifications are cleared from the drawer
     * before the action is handled.
     */
    override fun onAcceptRoomInvitation(room: RoomSummary) {
        notificationDrawerManager.clearMessageEventOfRoom(room.roomId)
        roomListViewModel.handle(RoomListAction.AcceptInvitation(room))
    }

    override fun onRejectRoomInvitation(room: RoomSummary) {
        notificationDrawerManager.clearMessageEventOfRoom(room.roomId)
        roomListViewModel.handle(RoomListAction.RejectInvitation(room))
    }
}
