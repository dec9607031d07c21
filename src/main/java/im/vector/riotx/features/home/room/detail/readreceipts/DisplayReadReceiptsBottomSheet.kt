/*
 * A bottom sheet that lists who read up to a message. newInstance stores the room and event ids in
 * the MvRx argument bundle. onCreateView hands them to the controller through setData, and the
 * controller reads the receipts from the session and builds one row per reader. A click on a row
 * comes back through didSelectUser, which posts OpenUserProfile to the activity's shared view
 * model and closes the sheet. The listener is set when the view is created and cleared when it is
 * destroyed.
 */
package im.vector.riotx.features.home.room.detail.readreceipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.args
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.features.home.room.detail.RoomDetailSharedAction
import im.vector.riotx.features.home.room.detail.RoomDetailSharedActionViewModel
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs
import javax.inject.Inject

/** Who read up to a message of the room; a click on one asks the room screen to open their profile. */
class DisplayReadReceiptsBottomSheet : VectorBaseBottomSheetDialogFragment(), DisplayReadReceiptsController.Listener {

    /**
     * Filled by injectWith; onCreateView reads its adapter and calls setData on it.
     */
    @Inject lateinit var epoxyController: DisplayReadReceiptsController

    private val displayReadReceiptArgs: TimelineEventFragmentArgs by args()

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The reactions sheet's layout, reused; only its title is changed to the read receipts
        // text.
        val view = inflater.inflate(R.layout.bottom_sheet_message_reactions, container, false)
        view.findViewById<TextView>(R.id.bottomSheetTitle).setText(R.string.read_receipts_list)
        view.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
        // The controller reads this listener only when a row is clicked, not when it builds the
        // rows.
        epoxyController.listener = this
        // setData builds the rows at once from the session, each time the view is created.
        epoxyController.setData(displayReadReceiptArgs)
        return view
    }

    override fun onDestroyView() {
        // Cleared so that a click that the controller still delivers after the view is gone no
        // longer reaches this fragment.
        epoxyController.listener = null
        super.onDestroyView()
    }

    override fun didSelectUser(userId: String) {
        // Posted to the activity-scoped view model, which the room screen in the same activity
        // also reads; the sheet then closes.
        activityViewModelProvider.get(RoomDetailSharedActionViewModel::class.java).post(RoomDetailSharedAction.OpenUserProfile(userId))
        dismiss()
    }

    // no view model: the receipts come from the room's store when the sheet opens
    override fun invalidate() = Unit

    companion object {
        fun newInstance(roomId: String, eventId: String): DisplayReadReceiptsBottomSheet {
            return DisplayReadReceiptsBottomSheet().apply {
                // TimelineEventFragmentArgs takes the event id first and the room id second, the
                // reverse of newInstance's parameters.
                arguments = Bundle().apply { putParcelable(MvRx.KEY_ARG, TimelineEventFragmentArgs(eventId, roomId)) }
            }
        }
    }
}
