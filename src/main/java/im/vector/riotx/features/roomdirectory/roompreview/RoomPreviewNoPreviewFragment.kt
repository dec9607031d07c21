/*
 * Shows a preview of a room from the parcelled RoomPreviewData arguments and runs the join through
 * RoomPreviewViewModel. onViewCreated sets the parts that never change, straight from the
 * arguments: toolbar title, avatar, name, alias and topic. invalidate redraws the join button, the
 * joining view and the error text from the view model state each time that state changes. Once the
 * state reaches JOINED, the fragment opens the room and finishes its host activity.
 */
package im.vector.riotx.features.roomdirectory.roompreview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.roomdirectory.JoinState
import javax.inject.Inject

/**
 * The preview of a room whose timeline can't be read before joining: its avatar, name, alias and topic, and a
 * button that joins it.
 */
class RoomPreviewNoPreviewFragment @Inject constructor(val roomPreviewViewModelFactory: RoomPreviewViewModel.Factory,
                                                       private val avatarRenderer: AvatarRenderer
) : VectorBaseFragment() {

    /**
     * Read from the fragment arguments by MvRx; RoomPreviewViewState's secondary constructor
     * builds the initial state from this same object, so both hold the same roomId.
     */
    private val roomPreviewData: RoomPreviewData by args()
    /**
     * Built through RoomPreviewViewModel's companion factory, which casts the hosting context to
     * this fragment to reach roomPreviewViewModelFactory; that is why that constructor property is
     * public.
     */
    private val roomPreviewViewModel: RoomPreviewViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_room_preview_no_preview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vectorBaseActivity.supportActionBar?.apply {
            title = roomPreviewData.matrixItem.getBestName()
            setDisplayHomeAsUpEnabled(true)
        }
        avatarRenderer.render(roomPreviewData.matrixItem, view.findViewById(R.id.roomPreviewNoPreviewAvatar) as ImageView)
        view.findViewById<TextView>(R.id.roomPreviewNoPreviewName).text = roomPreviewData.matrixItem.getBestName()
        view.findViewById<TextView>(R.id.roomPreviewNoPreviewAlias).text = roomPreviewData.roomAlias
        view.findViewById<TextView>(R.id.roomPreviewNoPreviewTopic).text = roomPreviewData.topic
        view.findViewById<View>(R.id.roomPreviewNoPreviewJoin).setOnClickListener {
            // The click only sends the request; the view model drops it while the state is JOINING
            // or JOINED, so repeated taps cannot start a second join.
            roomPreviewViewModel.handle(RoomPreviewAction.Join)
        }
    }

    override fun invalidate() = withState(roomPreviewViewModel) { state ->
        val view = view ?: return@withState
        // The button is visible in both NOT_JOINED and JOINING_ERROR, so a failed join can be
        // retried from the same screen.
        view.findViewById<View>(R.id.roomPreviewNoPreviewJoin).visibility =
                if (state.roomJoinState == JoinState.NOT_JOINED || state.roomJoinState == JoinState.JOINING_ERROR) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.roomPreviewNoPreviewJoining).visibility =
                if (state.roomJoinState == JoinState.JOINING) View.VISIBLE else View.GONE
        // A null lastError blanks the text; the view model resets lastError to null on every new
        // attempt and when the room shows up as joined.
        view.findViewById<TextView>(R.id.roomPreviewNoPreviewError).text = state.lastError?.let { errorFormatter.toHumanReadable(it) }
        if (state.roomJoinState == JoinState.JOINED) {
            // The room id comes from the state, and the activity is finished right after, so the
            // preview is not left behind the opened room.
            navigator.openRoom(requireActivity(), state.roomId)
            requireActivity().finish()
        }
    }
}
