/*
 * Renders HomeDetailViewModel's state into the toolbar, the sync banner, three tabs and a child
 * RoomListFragment. It turns taps into view model actions or shared drawer actions. The room list
 * fragment is replaced only when the selected display mode changes; the new one is tagged with the
 * mode's name and given RoomListParams as its MvRx argument. Separately, a subscription to the
 * unknown-device view model posts an alert for the user's unrecognised sessions, with a button to
 * ignore them.
 */
package im.vector.riotx.features.home

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.sync.SyncState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.home.room.filtered.FilteredRoomsActivity
import im.vector.riotx.features.home.room.list.RoomListDisplayMode
import im.vector.riotx.features.home.room.list.RoomListFragment
import im.vector.riotx.features.home.room.list.RoomListParams
import im.vector.riotx.features.popup.PopupAlertManager
import im.vector.riotx.features.popup.VectorAlert
import javax.inject.Inject

/**
 * The home screen's frame: the selected community in the toolbar (a click opens the drawer), the room list of
 * the selected tab, the tabs with their unread counts, the sync state, an alert about the user's
 * unverified sessions, and a menu to search the rooms, create a room, browse the room directory or start a direct chat.
 */
class HomeDetailFragment @Inject constructor(
        val homeDetailViewModelFactory: HomeDetailViewModel.Factory,
        private val avatarRenderer: AvatarRenderer,
        private val alertManager: PopupAlertManager
) : VectorBaseFragment() {

    private val viewModel: HomeDetailViewModel by fragmentViewModel()
    /**
     * Activity-scoped, so the fragments of this activity share its state.
     */
    private val unknownDeviceDetectorSharedViewModel: UnknownDeviceDetectorSharedViewModel by activityViewModel()
    private lateinit var sharedActionViewModel: HomeSharedActionViewModel

    private lateinit var tabs: Map<RoomListDisplayMode, TextView>
    /**
     * Display mode of the room list now shown. It is null until the first render, so that render
     * always adds the list.
     */
    private var shownDisplayMode: RoomListDisplayMode? = null

    override fun getLayoutResId() = R.layout.fragment_home_detail

    override fun getMenuRes() = R.menu.home

    /**
     * Returns true for the four handled items, and other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_home_filter              -> startActivity(FilteredRoomsActivity.newIntent(requireContext()))
            R.id.menu_home_create_room         -> navigator.openCreateRoom(requireContext())
            R.id.menu_home_room_directory      -> navigator.openRoomDirectory(requireContext())
            R.id.menu_home_create_direct_room  -> navigator.openCreateDirectRoom(requireContext())
            else                               -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(HomeSharedActionViewModel::class.java)
        view.findViewById<View>(R.id.groupToolbarAvatarImageView).setOnClickListener {
            sharedActionViewModel.post(HomeActivitySharedAction.OpenDrawer)
        }
        // Maps each display mode to its tab. renderTab looks tabs up here, so every mode it is
        // called with must be present.
        tabs = mapOf(
                RoomListDisplayMode.HOME to view.findViewById(R.id.homeTabView),
                RoomListDisplayMode.PEOPLE to view.findViewById(R.id.peopleTabView),
                RoomListDisplayMode.ROOMS to view.findViewById(R.id.roomsTabView)
        )
        // A tap only asks the view model to switch; the list changes when the new state renders.
        tabs.forEach { (displayMode, tab) ->
            tab.setOnClickListener { viewModel.handle(HomeDetailAction.SwitchDisplayMode(displayMode)) }
        }
        // Each state with unknown sessions posts an alert naming their device ids, separated by
        // commas. An empty or null list posts nothing.
        unknownDeviceDetectorSharedViewModel.subscribe(this) { state ->
            state.unknownSessions()?.takeIf { it.isNotEmpty() }?.let { unknownSessions ->
                val deviceIds = unknownSessions.map { it.deviceId }
                alertManager.postVectorAlert(VectorAlert(
                        uid = "unknownSessions",
                        title = getString(R.string.home_new_session),
                        description = getString(R.string.home_new_session_review, deviceIds.joinToString()),
                        iconId = null
                ).apply {
                    addButton(getString(R.string.home_ignore), Runnable {
                        // Ignores exactly the devices named in this alert.
                        unknownDeviceDetectorSharedViewModel.handle(UnknownDeviceDetectorSharedViewModel.Action.IgnoreDevice(deviceIds))
                    })
                })
            }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        view.findViewById<TextView>(R.id.groupToolbarTitleView).text = state.title
        val avatarView = view.findViewById<ImageView>(R.id.groupToolbarAvatarImageView)
        // Without a community, the generic communities icon is shown.
        state.groupMatrixItem?.let { avatarRenderer.render(it, avatarView) }
                ?: avatarView.setImageResource(R.drawable.ic_home_communities)
        // The banner shows only while there is no network.
        view.findViewById<TextView>(R.id.syncStateView).visibility =
                if (state.syncState is SyncState.NoNetwork) View.VISIBLE else View.GONE
        renderTab(RoomListDisplayMode.HOME, state.notificationCountCatchup, state.notificationHighlightCatchup, state.displayMode)
        renderTab(RoomListDisplayMode.PEOPLE, state.notificationCountPeople, state.notificationHighlightPeople, state.displayMode)
        renderTab(RoomListDisplayMode.ROOMS, state.notificationCountRooms, state.notificationHighlightRooms, state.displayMode)
        // Compared first, so other state changes, such as new counts, keep the current list
        // fragment.
        if (shownDisplayMode != state.displayMode) {
            shownDisplayMode = state.displayMode
            // The mode goes to the new fragment as its MvRx argument.
            val args = Bundle().apply { putParcelable(MvRx.KEY_ARG, RoomListParams(state.displayMode)) }
            childFragmentManager.beginTransaction()
                    .replace(R.id.roomListContainer, RoomListFragment::class.java, args, state.displayMode.name)
                    .commit()
        }
    }

    private fun renderTab(displayMode: RoomListDisplayMode, count: Int, highlight: Boolean, selected: RoomListDisplayMode) {
        // getValue throws for a mode that is missing from tabs.
        val tab = tabs.getValue(displayMode)
        val title = getString(displayMode.titleRes)
        // A count of 3 gives "<title> (3)", while zero or less shows the title alone.
        tab.text = if (count > 0) "$title ($count)" else title
        tab.isSelected = displayMode == selected
        // A highlight wins over selection, so a selected tab with highlights shows the notice
        // colour.
        tab.setTextColor(ContextCompat.getColor(requireContext(), when {
            highlight                -> R.color.riotx_notice
            displayMode == selected  -> R.color.riotx_accent
            else                     -> R.color.home_text_secondary
        }))
    }
}
