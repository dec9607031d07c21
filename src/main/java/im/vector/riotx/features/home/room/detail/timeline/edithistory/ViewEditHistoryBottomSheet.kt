/*
 * A bottom sheet that lists each version of one edited message. newInstance stores the room and
 * event ids under the MvRx argument key, and the view model's state is built from those ids. The
 * view model loads the history. Each invalidate call rebuilds a column of text views from the
 * state, with a date row then a body row for each version.
 */
package im.vector.riotx.features.home.room.detail.timeline.edithistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs
import im.vector.riotx.features.html.EventHtmlRenderer
import javax.inject.Inject

/** The versions of an edited message, newest first. */
class ViewEditHistoryBottomSheet : VectorBaseBottomSheetDialogFragment() {

    @Inject lateinit var viewEditHistoryViewModelFactory: ViewEditHistoryViewModel.Factory
    @Inject lateinit var eventHtmlRenderer: EventHtmlRenderer

    private val viewModel: ViewEditHistoryViewModel by fragmentViewModel(ViewEditHistoryViewModel::class)

    /**
     * Held only between onCreateView and onDestroyView, so the sheet keeps no reference to a
     * destroyed view.
     */
    private var versionsView: LinearLayout? = null

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_edit_history, container, false)
        versionsView = view.findViewById(R.id.editHistoryVersions)
        return view
    }

    override fun onDestroyView() {
        versionsView = null
        super.onDestroyView()
    }

    /**
     * When there is no view, before onCreateView or after onDestroyView, the early return draws
     * nothing.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val container = versionsView ?: return@withState
        // The old rows are removed first, so each call redraws the whole list instead of adding to
        // it.
        container.removeAllViews()
        // Uninitialized and Loading both fall to the else branch and show the loading text.
        when (val versions = state.editList) {
            is Success -> versions().forEach { version ->
                container.addView(TextView(requireContext()).apply { text = version.date })
                container.addView(TextView(requireContext()).apply {
                    // Versions that carry Matrix HTML are rendered from it; the others show their
                    // plain body.
                    text = version.formattedBody?.let { eventHtmlRenderer.render(it) } ?: version.body
                })
            }
            is Fail    -> container.addView(TextView(requireContext()).apply { setText(R.string.unknown_error) })
            else       -> container.addView(TextView(requireContext()).apply { setText(R.string.message_sheet_loading) })
        }
    }

    companion object {
        fun newInstance(roomId: String, eventId: String): ViewEditHistoryBottomSheet {
            return ViewEditHistoryBottomSheet().apply {
                // The argument order is swapped here: newInstance takes roomId first, while
                // TimelineEventFragmentArgs takes eventId first.
                arguments = Bundle().apply { putParcelable(MvRx.KEY_ARG, TimelineEventFragmentArgs(eventId, roomId)) }
            }
        }
    }
}
