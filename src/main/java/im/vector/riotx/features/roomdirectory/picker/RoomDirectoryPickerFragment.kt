/*
 * Lists the room directories and records the one picked. The fragment-scoped picker view model
 * fetches the networks, and its state alone drives the list. The activity-scoped
 * RoomDirectoryViewModel receives the choice. After a click the fragment posts Back on the shared
 * action view model, leaving navigation to the host.
 */
package im.vector.riotx.features.roomdirectory.picker

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.roomdirectory.RoomDirectoryAction
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedAction
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel
import im.vector.riotx.features.roomdirectory.RoomDirectoryViewModel
import javax.inject.Inject

/**
 * Picks the room directory that the public rooms come from.
 */
class RoomDirectoryPickerFragment @Inject constructor(val roomDirectoryPickerViewModelFactory: RoomDirectoryPickerViewModel.Factory,
                                                      private val roomDirectoryPickerController: RoomDirectoryPickerController
) : VectorBaseFragment(), RoomDirectoryPickerController.Callback {

    private val viewModel: RoomDirectoryViewModel by activityViewModel()
    /**
     * Fragment-scoped, so its creation starts the networks request and the result stays with this
     * screen.
     */
    private val pickerViewModel: RoomDirectoryPickerViewModel by fragmentViewModel()
    private lateinit var sharedActionViewModel: RoomDirectorySharedActionViewModel

    override fun getLayoutResId() = R.layout.fragment_room_directory_picker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(RoomDirectorySharedActionViewModel::class.java)
        vectorBaseActivity.supportActionBar?.setTitle(R.string.directory_picker_title)
        roomDirectoryPickerController.callback = this
        view.findViewById<EpoxyRecyclerView>(R.id.roomDirectoryPickerList).setController(roomDirectoryPickerController)
    }

    override fun onDestroyView() {
        roomDirectoryPickerController.callback = null
        super.onDestroyView()
    }

    /**
     * The choice goes to the activity's view model before Back is posted, so the screen shown next
     * can already use it.
     */
    override fun onRoomDirectoryClicked(roomDirectoryData: RoomDirectoryData) {
        viewModel.handle(RoomDirectoryAction.SetRoomDirectoryData(roomDirectoryData))
        sharedActionViewModel.post(RoomDirectorySharedAction.Back)
    }

    /**
     * Starts the networks request again; the state goes back to Loading and the spinner replaces
     * the error.
     */
    override fun retry() {
        pickerViewModel.handle(RoomDirectoryPickerAction.Retry)
    }

    /**
     * Only the picker's state is rendered here; changes in the activity's view model do not redraw
     * this list.
     */
    override fun invalidate() = withState(pickerViewModel) { state ->
        roomDirectoryPickerController.setData(state)
    }
}
