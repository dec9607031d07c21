/*
 * The room directory's search screen: it shows the rooms found, a search field, and buttons to
 * create a room or to pick another directory. Typing sends FilterWith to the activity-scoped
 * RoomDirectoryViewModel, and the two buttons post shared actions that RoomDirectoryActivity
 * handles. On each state change, invalidate hands the whole state to PublicRoomsController, whose
 * callbacks come back here to join a room, load the next page or open a room according to its join
 * state. The controller belongs to the fragment, which outlives its view, so its callback is set
 * in onViewCreated and cleared in onDestroyView.
 */
package im.vector.riotx.features.roomdirectory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * Searches the public rooms of the current directory and joins them; leads to the creation of a room and to the
 * choice of another directory.
 */
class PublicRoomsFragment @Inject constructor(private val publicRoomsController: PublicRoomsController)
    : VectorBaseFragment(), PublicRoomsController.Callback {

    /**
     * Shared with RoomDirectoryActivity, so the filter and the loaded pages stay when the picker
     * or the create screen is pushed and popped.
     */
    private val viewModel: RoomDirectoryViewModel by activityViewModel()
    private lateinit var sharedActionViewModel: RoomDirectorySharedActionViewModel

    override fun getLayoutResId() = R.layout.fragment_public_rooms

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(RoomDirectorySharedActionViewModel::class.java)
        vectorBaseActivity.supportActionBar?.apply {
            setTitle(R.string.room_directory_title)
            setDisplayHomeAsUpEnabled(true)
        }
        val filterView = view.findViewById<EditText>(R.id.publicRoomsFilter)
        // The text is restored before the watcher is attached, so setting it sends no FilterWith
        // of its own; the view model would also ignore an unchanged filter.
        withState(viewModel) { filterView.setText(it.currentFilter) }
        filterView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit restarts the search from the first page; a null Editable counts as an
                // empty filter.
                viewModel.handle(RoomDirectoryAction.FilterWith(s?.toString().orEmpty()))
            }
        })
        view.findViewById<View>(R.id.publicRoomsCreateNewRoom).setOnClickListener {
            sharedActionViewModel.post(RoomDirectorySharedAction.CreateRoom)
        }
        view.findViewById<View>(R.id.publicRoomsChangeDirectory).setOnClickListener {
            sharedActionViewModel.post(RoomDirectorySharedAction.ChangeProtocol)
        }
        publicRoomsController.callback = this
        view.findViewById<EpoxyRecyclerView>(R.id.publicRoomsList).setController(publicRoomsController)
        // A join failure is shown once in a snackbar, while the state moves the room to
        // JOINING_ERROR, which brings back its join button.
        viewModel.observeViewEvents { event ->
            when (event) {
                is RoomDirectoryViewEvents.Failure -> showErrorInSnackbar(event.throwable)
            }
        }
    }

    override fun onDestroyView() {
        publicRoomsController.callback = null
        super.onDestroyView()
    }

    override fun onPublicRoomClicked(publicRoom: PublicRoom, joinState: JoinState) {
        // JOINING matches neither branch, so a click on a row whose join is still running does
        // nothing.
        if (joinState == JoinState.NOT_JOINED || joinState == JoinState.JOINING_ERROR) {
            navigator.openRoomPreview(publicRoom, requireContext())
        } else if (joinState == JoinState.JOINED) {
            navigator.openRoom(requireActivity(), publicRoom.roomId)
        }
    }

    override fun onPublicRoomJoin(publicRoom: PublicRoom) {
        viewModel.handle(RoomDirectoryAction.JoinRoom(publicRoom))
    }

    override fun loadMore() {
        viewModel.handle(RoomDirectoryAction.LoadMore)
    }

    /**
     * An empty display name stands for the user's own server and is shown with the matching
     * string.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val directoryName = state.roomDirectoryData.displayName.takeIf { it.isNotEmpty() }
                ?: getString(R.string.directory_your_server)
        view?.findViewById<TextView>(R.id.publicRoomsDirectoryName)?.text = directoryName
        // The controller rebuilds its rows from this state and lets Epoxy diff them.
        publicRoomsController.setData(state)
    }
}
