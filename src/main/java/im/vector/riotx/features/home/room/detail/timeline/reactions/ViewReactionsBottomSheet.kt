/*
 * Lists the reactions to one message in a bottom sheet. newInstance stores the event and room ids
 * as MvRx arguments, and MvRx builds the view model's first state from them. Each state change
 * reaches invalidate, which hands the whole state to the Epoxy controller to rebuild the rows.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs
import javax.inject.Inject

/** Who reacted to a message, and with what. */
class ViewReactionsBottomSheet : VectorBaseBottomSheetDialogFragment() {

    @Inject lateinit var viewReactionsViewModelFactory: ViewReactionsViewModel.Factory
    @Inject lateinit var epoxyController: ViewReactionsEpoxyController

    private val viewModel: ViewReactionsViewModel by fragmentViewModel(ViewReactionsViewModel::class)

    /**
     * Fills the injected fields. The view model's companion factory reads
     * viewReactionsViewModelFactory from this fragment, so injection must happen before the view
     * model is first used.
     */
    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_message_reactions, container, false)
        view.findViewById<TextView>(R.id.bottomSheetTitle).setText(R.string.message_reactions_title)
        view.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
        return view
    }

    /**
     * Called by MvRx after the state changes. setData rebuilds the rows from the full state.
     */
    override fun invalidate() = withState(viewModel) {
        epoxyController.setData(it)
    }

    companion object {
        fun newInstance(roomId: String, eventId: String): ViewReactionsBottomSheet {
            return ViewReactionsBottomSheet().apply {
                // TimelineEventFragmentArgs takes the event id first, the reverse of this method's
                // parameters.
                arguments = Bundle().apply { putParcelable(MvRx.KEY_ARG, TimelineEventFragmentArgs(eventId, roomId)) }
            }
        }
    }
}
