/*
 * Epoxy controller that emits one large preview model for each attachment in the state, in list
 * order.
 */
package im.vector.riotx.features.attachments.preview

import com.airbnb.epoxy.TypedEpoxyController
import javax.inject.Inject

/** The picked files, large, one a page. */
class AttachmentBigPreviewController @Inject constructor() : TypedEpoxyController<AttachmentsPreviewViewState>() {

    override fun buildModels(data: AttachmentsPreviewViewState) {
        data.attachments.forEach {
            // Keyed by the content URI string, so the same file keeps its model from one rebuild
            // to the next.
            AttachmentBigPreviewItem_()
                    .id(it.queryUri.toString())
                    .attachment(it)
                    .addTo(this)
        }
    }
}
