/*
 * The room profile screen: a header with the room's avatar, name, alias and topic above the
 * `RoomProfileController` list. On each `invalidate`, the header is filled from the room summary
 * once it exists, and the whole state goes to the controller. Clicks on members, settings or
 * uploads are posted to the activity's shared action view model, which opens those screens. Clicks
 * on notifications or leave open a dialog that sends an action to this fragment's view model. That
 * view model's events drive the waiting view, error snackbars, and finishing the activity after
 * the room is left.
 */
package im.vector.riotx.features.roomprofile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.media.BigImageViewerActivity
import javax.inject.Inject

/**
 * The room's profile: its avatar, name, alias and topic above the [RoomProfileController]'s list.
 */
class RoomProfileFragment @Inject constructor(
        private val roomProfileController: RoomProfileController,
        private val avatarRenderer: AvatarRenderer,
        val roomProfileViewModelFactory: RoomProfileViewModel.Factory
) : VectorBaseFragment(), RoomProfileController.Callback {

    /**
     * Scoped to this fragment.
     */
    private val roomProfileViewModel: RoomProfileViewModel by fragmentViewModel()
    private lateinit var roomProfileSharedActionViewModel: RoomProfileSharedActionViewModel

    override fun getLayoutResId() = R.layout.fragment_room_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the activity's scope, so it is the instance that `RoomProfileActivity`
        // observes.
        roomProfileSharedActionViewModel = activityViewModelProvider.get(RoomProfileSharedActionViewModel::class.java)
        view.findViewById<RecyclerView>(R.id.roomProfileRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = roomProfileController.adapter
        }
        // Set after the adapter, and cleared in `onDestroyView`.
        roomProfileController.callback = this
        roomProfileViewModel.observeViewEvents {
            when (it) {
                is RoomProfileViewEvents.Loading            -> view.findViewById<View>(R.id.roomProfileWaitingView).visibility = View.VISIBLE
                is RoomProfileViewEvents.Failure            -> {
                    view.findViewById<View>(R.id.roomProfileWaitingView).visibility = View.GONE
                    showErrorInSnackbar(it.throwable)
                }
                is RoomProfileViewEvents.OnLeaveRoomSuccess -> vectorBaseActivity.finish()
            }
        }
    }

    override fun onDestroyView() {
        roomProfileController.callback = null
        // The controller is injected into the fragment and outlives each view, so the old
        // RecyclerView is released from it here.
        view?.findViewById<RecyclerView>(R.id.roomProfileRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(roomProfileViewModel) { state ->
        val view = view ?: return@withState
        // Without a summary the header is left as it is, but the controller still gets the state
        // below.
        state.roomSummary()?.let { summary ->
            val avatarView = view.findViewById<ImageView>(R.id.roomProfileAvatarView)
            avatarRenderer.render(summary.toMatrixItem(), avatarView)
            // The avatar's picture, when there is one, opens full size
            avatarView.setOnClickListener(summary.avatarUrl.takeIf { it.isNotEmpty() }?.let { url ->
                View.OnClickListener { startActivity(BigImageViewerActivity.newIntent(requireContext(), summary.displayName, url)) }
            })
            view.findViewById<TextView>(R.id.roomProfileNameView).text = summary.displayName
            view.findViewById<TextView>(R.id.roomProfileAliasView).setTextOrHide(summary.canonicalAlias)
            view.findViewById<TextView>(R.id.roomProfileTopicView).setTextOrHide(summary.topic)
        }
        roomProfileController.setData(state)
    }

    /**
     * A null, empty or blank value hides the view; a topic of only spaces is hidden too.
     */
    private fun TextView.setTextOrHide(value: String?) {
        text = value
        visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    override fun onMemberListClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomMembers)
    }

    override fun onSettingsClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomSettings)
    }

    override fun onUploadsClicked() {
        roomProfileSharedActionViewModel.post(RoomProfileSharedAction.OpenRoomUploads)
    }

    override fun onNotificationsClicked() {
        // The dialog lists every notification state in enum order, and `which` indexes the same
        // array. Tapping the third item, for example, sends `states[2]`.
        val states = RoomNotificationState.values()
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.room_profile_notifications)
                .setItems(states.map { getString(it.titleRes()) }.toTypedArray()) { _, which ->
                    roomProfileViewModel.handle(RoomProfileAction.ChangeRoomNotificationState(states[which]))
                }
                .show()
    }

    /**
     * Only the positive button sends `LeaveRoom`; cancel just closes the dialog.
     */
    override fun onLeaveRoomClicked() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.room_profile_leave_room)
                .setMessage(R.string.room_profile_leave_prompt)
                .setPositiveButton(R.string.room_profile_leave) { _, _ -> roomProfileViewModel.handle(RoomProfileAction.LeaveRoom) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
