/*
 * Shows the room's members with a search field above them. Each edit of the field sends a filter
 * action to the view model. Every state change then redraws the room header and passes the state
 * to the controller, which builds the rows. A tapped member opens that member's profile in this
 * room, and a failure to load the members shows as a snackbar. The controller is wired to the view
 * in onViewCreated and unwired in onDestroyView.
 */
package im.vector.riotx.features.roomprofile.members

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * The room's members, filtered by the search field.
 */
class RoomMemberListFragment @Inject constructor(
        val roomMemberListViewModelFactory: RoomMemberListViewModel.Factory,
        private val roomMemberListController: RoomMemberListController,
        private val avatarRenderer: AvatarRenderer
) : VectorBaseFragment(), RoomMemberListController.Callback {

    /**
     * Scoped to this fragment; the view model's companion factory reads
     * roomMemberListViewModelFactory from this fragment, so that field is used from outside this
     * class.
     */
    private val viewModel: RoomMemberListViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_room_member_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomMemberListController.callback = this
        view.findViewById<RecyclerView>(R.id.roomMemberListRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = roomMemberListController.adapter
        }
        view.findViewById<EditText>(R.id.roomMemberListSearch).addTextChangedListener(object : TextWatcher {
            // Filters on every change, so each keystroke lists the members again.
            override fun afterTextChanged(s: Editable) = viewModel.handle(RoomMemberListAction.FilterMemberList(s.toString()))
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })
        viewModel.observeViewEvents {
            when (it) {
                is RoomMemberListViewEvents.Failure -> showErrorInSnackbar(it.throwable)
            }
        }
    }

    override fun onDestroyView() {
        roomMemberListController.callback = null
        // The controller lives as long as the fragment, which outlives this view, so the
        // recycler's adapter and the callback are let go here.
        view?.findViewById<RecyclerView>(R.id.roomMemberListRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onRoomMemberClicked(roomMember: RoomMemberSummary) {
        // The room id comes from the view model state, because the click carries only the member.
        withState(viewModel) { state ->
            navigator.openRoomMemberProfile(roomMember.userId, state.roomId, requireContext())
        }
    }

    /**
     * Called on each state change. It returns early once the view is gone, and it draws the room's
     * avatar and name only after the summary has loaded.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        state.roomSummary()?.let { summary ->
            avatarRenderer.render(summary.toMatrixItem(), view.findViewById<ImageView>(R.id.roomMemberListAvatarView))
            view.findViewById<TextView>(R.id.roomMemberListNameView).text = summary.displayName
        }
        roomMemberListController.setData(state)
    }
}
