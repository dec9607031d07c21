/*
 * Epoxy model that loads the attachment's content URI into one ImageView through Glide each time
 * it binds.
 */
package im.vector.riotx.features.attachments.preview

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/** The picked file shown large. */
@EpoxyModelClass(layout = R.layout.item_attachment_big_preview)
abstract class AttachmentBigPreviewItem : VectorEpoxyModel<AttachmentBigPreviewItem.Holder>() {

    /**
     * Has to be set before bind, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var attachment: ContentAttachmentData

    override fun bind(holder: Holder) {
        // Glide.with(view) ties the load to that view, and a new load into the same view replaces
        // the earlier request when Epoxy reuses the holder.
        Glide.with(holder.imageView).load(attachment.queryUri).into(holder.imageView)
    }

    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.attachmentBigImageView)
    }
}
