/*
 * The actions sheet for a long-clicked message. MvRx makes its view model through the companion
 * factory, which uses the injected assisted factory. Each state change reaches invalidate, which
 * hands the whole state to the epoxy controller to rebuild. A picked action comes back through
 * didSelectMenuAction: the report toggle and quick reactions go to the view model, and every other
 * action is posted to the activity's shared view model for the room screen.
 */
package im.vector.riotx.features.home.room.detail.timeline.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import javax.inject.Inject

/** The actions of a message (long click on it in the room): the picked one goes to the room's screen. */
class MessageActionsBottomSheet : VectorBaseBottomSheetDialogFragment(), MessageActionsEpoxyController.MessageActionsEpoxyControllerListener {

    /**
     * The view model's companion factory reads this from the fragment, so it must be injected
     * before the view model is first used.
     */
    @Inject lateinit var messageActionViewModelFactory: MessageActionsViewModel.Factory
    @Inject lateinit var messageActionsEpoxyController: MessageActionsEpoxyController

    private val viewModel: MessageActionsViewModel by fragmentViewModel(MessageActionsViewModel::class)

    /**
     * Set in onActivityCreated; as a lateinit, it throws if read before then.
     */
    private lateinit var sharedActionViewModel: MessageSharedActionViewModel

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_message_actions, container, false)
        view.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = messageActionsEpoxyController.adapter
        }
        // Cleared again in onDestroyView, so clicks stop reaching this fragment once its view is
        // gone.
        messageActionsEpoxyController.listener = this
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(MessageSharedActionViewModel::class.java)
    }

    override fun onDestroyView() {
        messageActionsEpoxyController.listener = null
        super.onDestroyView()
    }

    override fun didSelectMenuAction(eventAction: EventSharedAction) {
        // ReportContent keeps the sheet open and only expands or collapses the report choices. The
        // spam, inappropriate and custom report choices fall through to the last branch and are
        // posted like any other action.
        when (eventAction) {
            is EventSharedAction.ReportContent -> viewModel.handle(MessageActionsAction.ToggleReportMenu)
            is EventSharedAction.QuickReact    -> {
                // The view model sends or takes back the reaction itself; nothing is posted to the
                // room screen.
                viewModel.handle(MessageActionsAction.QuickReact(eventAction.clickedOn))
                dismiss()
            }
            else                               -> {
                sharedActionViewModel.post(eventAction)
                dismiss()
            }
        }
    }

    /**
     * Each state change rebuilds the whole list from the new state.
     */
    override fun invalidate() = withState(viewModel) {
        messageActionsEpoxyController.setData(it)
    }

    companion object {
        fun newInstance(roomId: String, eventId: String): MessageActionsBottomSheet {
            return MessageActionsBottomSheet().apply {
                // The event id goes first in TimelineEventFragmentArgs, the room id second.
                arguments = Bundle().apply { putParcelable(MvRx.KEY_ARG, TimelineEventFragmentArgs(eventId, roomId)) }
            }
        }
    }
}
