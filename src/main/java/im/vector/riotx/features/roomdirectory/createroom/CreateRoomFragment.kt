/*
 * Connects the form controller and the create button to the activity-scoped CreateRoomViewModel,
 * turning each callback into an action. Each state change either redraws the form or, once the
 * request has succeeded, opens the new room and posts Close so the host activity finishes.
 */
package im.vector.riotx.features.roomdirectory.createroom

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedAction
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel
import javax.inject.Inject

/**
 * The form that creates a room; closes its activity once the room exists.
 */
class CreateRoomFragment @Inject constructor(private val createRoomController: CreateRoomController)
    : VectorBaseFragment(), CreateRoomController.Listener {

    /**
     * Activity-scoped, so it is the instance the host activity seeded with the initial name and
     * whose factory the activity provides.
     */
    private val viewModel: CreateRoomViewModel by activityViewModel()
    private lateinit var sharedActionViewModel: RoomDirectorySharedActionViewModel

    override fun getLayoutResId() = R.layout.fragment_create_room

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(RoomDirectorySharedActionViewModel::class.java)
        vectorBaseActivity.supportActionBar?.apply {
            setTitle(R.string.create_room_title)
            setDisplayHomeAsUpEnabled(true)
        }
        // Paired with the reset in onDestroyView, so the controller only calls back while this
        // fragment has a view.
        createRoomController.listener = this
        view.findViewById<EpoxyRecyclerView>(R.id.createRoomForm).setController(createRoomController)
        // A press while the request is Loading is ignored by the view model, and the button is
        // disabled then anyway.
        view.findViewById<View>(R.id.createRoomButton).setOnClickListener { viewModel.handle(CreateRoomAction.Create) }
    }

    override fun onDestroyView() {
        createRoomController.listener = null
        super.onDestroyView()
    }

    override fun onNameChange(newName: String) {
        viewModel.handle(CreateRoomAction.SetName(newName))
    }

    override fun setIsPublic(isPublic: Boolean) {
        viewModel.handle(CreateRoomAction.SetIsPublic(isPublic))
    }

    override fun setIsInRoomDirectory(isInRoomDirectory: Boolean) {
        viewModel.handle(CreateRoomAction.SetIsInRoomDirectory(isInRoomDirectory))
    }

    override fun retry() {
        viewModel.handle(CreateRoomAction.Create)
    }

    override fun invalidate() = withState(viewModel) { state ->
        view?.findViewById<View>(R.id.createRoomButton)?.isEnabled = state.asyncCreateRoomRequest !is Loading
        // On success the form is no longer drawn; the request's value is the new room's id, which
        // opens the room before the host is told to close.
        if (state.asyncCreateRoomRequest is Success) {
            navigator.openRoom(requireActivity(), state.asyncCreateRoomRequest())
            sharedActionViewModel.post(RoomDirectorySharedAction.Close)
        } else {
            createRoomController.setData(state)
        }
    }
}
