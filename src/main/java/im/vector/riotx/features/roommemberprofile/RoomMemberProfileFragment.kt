/*
 * Shows a member's profile: a header with avatar, name and id, drawn in invalidate from the view
 * model state, above a RecyclerView whose rows come from RoomMemberProfileController. The fragment
 * is the controller's Callback. It turns row clicks into RoomMemberProfileAction values for
 * RoomMemberProfileViewModel, except the device list, which it opens itself as a
 * DeviceListBottomSheet. One-time view events drive the waiting view, the error snackbar, the
 * verification sheet and navigation to a room.
 */
package im.vector.riotx.features.roommemberprofile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.media.BigImageViewerActivity
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheet
import javax.inject.Inject

/**
 * A member's profile: their avatar, name and id above the [RoomMemberProfileController]'s list.
 */
class RoomMemberProfileFragment @Inject constructor(
        val roomMemberProfileViewModelFactory: RoomMemberProfileViewModel.Factory,
        private val roomMemberProfileController: RoomMemberProfileController,
        private val avatarRenderer: AvatarRenderer
) : VectorBaseFragment(), RoomMemberProfileController.Callback {

    /**
     * Read from the fragment arguments by MvRx; only userId is used here, for the device list
     * sheet.
     */
    private val fragmentArgs: RoomMemberProfileArgs by args()
    /**
     * Built through the view model's companion factory, which casts the hosting context to this
     * fragment to reach roomMemberProfileViewModelFactory, hence that property is public.
     */
    private val viewModel: RoomMemberProfileViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_room_member_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is set before the adapter is attached, so rows built from the first state
        // already have a receiver.
        roomMemberProfileController.callback = this
        view.findViewById<RecyclerView>(R.id.roomMemberProfileRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = roomMemberProfileController.adapter
        }
        val waitingView = view.findViewById<View>(R.id.roomMemberProfileWaitingView)
        // Loading shows the waiting view and its message is not displayed; every other event
        // except StartVerification hides it again.
        viewModel.observeViewEvents {
            when (it) {
                is RoomMemberProfileViewEvents.Loading               -> waitingView.visibility = View.VISIBLE
                is RoomMemberProfileViewEvents.Failure               -> {
                    waitingView.visibility = View.GONE
                    showErrorInSnackbar(it.throwable)
                }
                is RoomMemberProfileViewEvents.OnIgnoreActionSuccess,
                is RoomMemberProfileViewEvents.OnInviteActionSuccess -> waitingView.visibility = View.GONE
                is RoomMemberProfileViewEvents.StartVerification     ->
                    VerificationBottomSheet.withArgs(VerificationBottomSheet.VerificationArgs(it.userId, it.transactionId))
                            .show(childFragmentManager, "VERIF")
                is RoomMemberProfileViewEvents.OpenRoom              -> {
                    waitingView.visibility = View.GONE
                    navigator.openRoom(requireContext(), it.roomId)
                }
            }
        }
    }

    /**
     * Clearing the callback and detaching the adapter leaves the injected controller with no hold
     * on this fragment once its view is gone.
     */
    override fun onDestroyView() {
        roomMemberProfileController.callback = null
        view?.findViewById<RecyclerView>(R.id.roomMemberProfileRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        // userMatrixItem() is null until the view model sets Success, so the header stays as
        // inflated until then.
        state.userMatrixItem()?.let { matrixItem ->
            val avatarView = view.findViewById<ImageView>(R.id.roomMemberProfileAvatarView)
            // The avatar listener is replaced on every pass, null when there is no non-empty URL,
            // so an earlier listener does not survive a change of avatar.
            avatarRenderer.render(matrixItem, avatarView)
            // The avatar's picture, when there is one, opens full size
            avatarView.setOnClickListener(matrixItem.avatarUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                View.OnClickListener { startActivity(BigImageViewerActivity.newIntent(requireContext(), matrixItem.getBestName(), url)) }
            })
            // A member with no display name shows their id on both the name and the id line.
            view.findViewById<TextView>(R.id.roomMemberProfileNameView).text = matrixItem.displayName ?: matrixItem.id
            view.findViewById<TextView>(R.id.roomMemberProfileIdView).text = matrixItem.id
        }
        // The controller rebuilds its rows from every new state.
        roomMemberProfileController.setData(state)
    }

    override fun onShowDeviceList() {
        // Shown from the parent fragment manager, unlike the verification sheet, which uses this
        // fragment's child manager.
        DeviceListBottomSheet.newInstance(fragmentArgs.userId).show(parentFragmentManager, "DEV")
    }

    override fun onIgnoreClicked() {
        viewModel.handle(RoomMemberProfileAction.IgnoreUser)
    }

    override fun onVerifyClicked() {
        viewModel.handle(RoomMemberProfileAction.VerifyUser)
    }

    override fun onDirectMessageClicked() {
        viewModel.handle(RoomMemberProfileAction.OpenDirectRoom)
    }

    override fun onInviteClicked() {
        viewModel.handle(RoomMemberProfileAction.InviteUser)
    }
}
