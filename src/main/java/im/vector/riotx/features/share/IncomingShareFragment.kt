/*
 * Shows a filterable room list for an incoming share and sends the shared data to the room tapped.
 * The view model comes from the companion factory, which reads incomingShareViewModelFactory from
 * this fragment, so that field is public. Each state change reaches the controller through
 * invalidate. Filter text and taps go back as actions, and a SharedToRoom event closes the
 * activity.
 */
package im.vector.riotx.features.share

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * Picks the room that what another app shared goes to, and sends it there.
 */
class IncomingShareFragment @Inject constructor(val incomingShareViewModelFactory: IncomingShareViewModel.Factory,
                                                private val incomingShareController: IncomingShareController,
                                                private val sessionHolder: ActiveSessionHolder
) : VectorBaseFragment(), IncomingShareController.Callback {

    private val viewModel: IncomingShareViewModel by fragmentViewModel()
    private var sharedData: SharedData? = null

    override fun getLayoutResId() = R.layout.fragment_incoming_share

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // nothing can be shared without a signed-in user, nor without data
        sharedData = SharedData.fromIntent(requireActivity().intent, requireContext().contentResolver)
        // The early return comes before the controller and listeners are wired, so nothing else
        // runs for a share with no data or no session.
        if (!sessionHolder.hasActiveSession() || sharedData == null) {
            requireActivity().finish()
            return
        }
        vectorBaseActivity.supportActionBar?.setTitle(R.string.share_title)
        view.findViewById<EditText>(R.id.incomingShareFilter).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole current text, which is empty once the field is
                // cleared, and a blank filter shows every room.
                viewModel.handle(IncomingShareAction.FilterWith(s?.toString().orEmpty()))
            }
        })
        // The injected controller gets this callback here and loses it in onDestroyView, so taps
        // reach the fragment only while it has a view.
        incomingShareController.callback = this
        view.findViewById<EpoxyRecyclerView>(R.id.incomingShareRoomList).setController(incomingShareController)
        viewModel.observeViewEvents { event ->
            when (event) {
                is IncomingShareViewEvents.SharedToRoom -> {
                    Toast.makeText(requireContext(), R.string.share_sent, Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        incomingShareController.callback = null
        super.onDestroyView()
    }

    override fun onRoomClicked(roomSummary: RoomSummary) {
        // A tap without parsed data sends nothing.
        val data = sharedData ?: return
        viewModel.handle(IncomingShareAction.ShareToRoom(roomSummary.roomId, data))
    }

    /**
     * Each state change rebuilds the list through setData.
     */
    override fun invalidate() = withState(viewModel) { state ->
        incomingShareController.setData(state)
    }
}
