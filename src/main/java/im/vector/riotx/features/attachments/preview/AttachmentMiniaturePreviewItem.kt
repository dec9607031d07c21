/*
 * Epoxy model for one miniature: on bind it loads the content URI through Glide, shows or hides
 * the checked overlay, and sets the click listener on the whole item.
 */
package im.vector.riotx.features.attachments.preview

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/** A picked file in the strip of miniatures; the checked one is shown large. */
@EpoxyModelClass(layout = R.layout.item_attachment_miniature_preview)
abstract class AttachmentMiniaturePreviewItem : VectorEpoxyModel<AttachmentMiniaturePreviewItem.Holder>() {

    @EpoxyAttribute
    lateinit var attachment: ContentAttachmentData

    /**
     * Set on the item's root view on each bind.
     */
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * The controller sets this true for the current attachment only.
     */
    @EpoxyAttribute
    var checked: Boolean = false

    override fun bind(holder: Holder) {
        Glide.with(holder.imageView).load(attachment.queryUri).into(holder.imageView)
        // Both states are written on every bind, so a reused holder never keeps another item's
        // check mark.
        holder.checkedOverlay.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        // Passing null here clears any listener left by an earlier item in this holder.
        holder.view.setOnClickListener(clickListener)
    }

    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.attachmentMiniatureImageView)
        val checkedOverlay by bind<View>(R.id.attachmentMiniatureCheckedOverlay)
    }
}
