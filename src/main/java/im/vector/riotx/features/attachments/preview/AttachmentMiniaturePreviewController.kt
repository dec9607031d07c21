/*
 * Builds one miniature for each attachment and marks as checked the one whose index equals
 * currentAttachmentIndex. A tap reports that item's index through callback.
 */
package im.vector.riotx.features.attachments.preview

import com.airbnb.epoxy.TypedEpoxyController
import javax.inject.Inject

/** The picked files as miniatures; a click shows one large. */
class AttachmentMiniaturePreviewController @Inject constructor() : TypedEpoxyController<AttachmentsPreviewViewState>() {

    interface Callback {
        fun onAttachmentClicked(position: Int)
    }

    /**
     * The fragment sets this while its view exists and clears it in onDestroyView; a tap while it
     * is null does nothing.
     */
    var callback: Callback? = null

    override fun buildModels(data: AttachmentsPreviewViewState) {
        // Each click lambda captures its own index, so tapping the third miniature reports 2.
        data.attachments.forEachIndexed { index, contentAttachmentData ->
            AttachmentMiniaturePreviewItem_()
                    .id(contentAttachmentData.queryUri.toString())
                    .attachment(contentAttachmentData)
                    .checked(data.currentAttachmentIndex == index)
                    .clickListener { _ -> callback?.onAttachmentClicked(index) }
                    .addTo(this)
        }
    }
}
