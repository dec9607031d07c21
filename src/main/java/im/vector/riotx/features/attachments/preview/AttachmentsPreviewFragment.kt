/*
 * Connects two horizontal lists to one view model: the large list pages through the files one at a
 * time, and the miniature strip below marks the current one. Swipes, miniature taps and the remove
 * button all become actions on the view model. Each new state comes back through invalidate, which
 * feeds both controllers and scrolls the large list to the current index. Send returns the state's
 * files as the activity's result, and removing the last file closes the activity as canceled.
 */
package im.vector.riotx.features.attachments.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/**
 * The files that the user picked, before sending: one large, all as miniatures below; the user may drop the one shown,
 * then send the rest, which go back to the room's screen.
 */
class AttachmentsPreviewFragment @Inject constructor(
        val attachmentsPreviewViewModelFactory: AttachmentsPreviewViewModel.Factory,
        private val attachmentMiniaturePreviewController: AttachmentMiniaturePreviewController,
        private val attachmentBigPreviewController: AttachmentBigPreviewController,
        private val colorProvider: ColorProvider
) : VectorBaseFragment(), AttachmentMiniaturePreviewController.Callback {

    private val viewModel: AttachmentsPreviewViewModel by fragmentViewModel(AttachmentsPreviewViewModel::class)

    override fun getLayoutResId() = R.layout.fragment_attachments_preview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.attachmentPreviewerBigList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // PagerSnapHelper makes each fling settle on exactly one large preview, so one item is
            // fully visible once scrolling stops.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = attachmentBigPreviewController.adapter
            // a swipe makes the file that it settles on the current one, which remove drops
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The position is read on every scroll-state change but used only at IDLE.
                    // During a drag no page is fully on screen, so it is often NO_POSITION.
                    val position = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION) {
                        // Swiping from the first file to the second sets index 1. invalidate's
                        // scrollToPosition(1) then lands where the list already is.
                        viewModel.handle(AttachmentsPreviewAction.SetCurrentAttachment(position))
                    }
                }
            })
        }
        view.findViewById<RecyclerView>(R.id.attachmentPreviewerMiniatureList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setBackgroundColor(colorProvider.getColor(R.color.riotx_pill_background))
            adapter = attachmentMiniaturePreviewController.adapter
        }
        // Set here and cleared in onDestroyView, so taps on the strip reach this fragment only
        // while its view exists.
        attachmentMiniaturePreviewController.callback = this
        view.findViewById<View>(R.id.attachmentPreviewerRemove).setOnClickListener {
            viewModel.handle(AttachmentsPreviewAction.RemoveCurrentAttachment)
        }
        view.findViewById<View>(R.id.attachmentPreviewerSend).setOnClickListener { send() }
    }

    override fun onDestroyView() {
        // Cleared before super so no miniature tap reaches a fragment whose view is being torn
        // down.
        attachmentMiniaturePreviewController.callback = null
        super.onDestroyView()
    }

    override fun onAttachmentClicked(position: Int) {
        viewModel.handle(AttachmentsPreviewAction.SetCurrentAttachment(position))
    }

    private fun send() = withState(viewModel) { state ->
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(AttachmentsPreviewActivity.RESULT_NAME, AttachmentsPreviewArgs(state.attachments)))
        requireActivity().finish()
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.attachments.isEmpty()) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
            return@withState
        }
        attachmentBigPreviewController.setData(state)
        attachmentMiniaturePreviewController.setData(state)
        // view is null after onDestroyView, hence the safe calls. Scrolling keeps the large list
        // on the current file when the index changes through a miniature tap or a removal.
        view?.findViewById<RecyclerView>(R.id.attachmentPreviewerBigList)?.scrollToPosition(state.currentAttachmentIndex)
    }
}
