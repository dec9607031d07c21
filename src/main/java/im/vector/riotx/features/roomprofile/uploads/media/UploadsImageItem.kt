/*
 * Binds one image cell. The shared ImageContentRenderer draws the data as a thumbnail into the
 * cell's image view, and a tap passes that view and the data to the listener.
 */
package im.vector.riotx.features.roomprofile.uploads.media

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.media.ImageContentRenderer

/**
 * An image of the room, as a thumbnail; it opens the image.
 */
@EpoxyModelClass(layout = R.layout.item_uploads_image)
abstract class UploadsImageItem : VectorEpoxyModel<UploadsImageItem.Holder>() {

    /**
     * Both lateinit properties must be set before bind, or reading them throws. The controller
     * sets both for every image cell.
     */
    @EpoxyAttribute lateinit var imageContentRenderer: ImageContentRenderer
    @EpoxyAttribute lateinit var data: ImageContentRenderer.Data
    @EpoxyAttribute var listener: Listener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { listener?.onItemClicked(holder.imageView, data) }
        imageContentRenderer.render(data, ImageContentRenderer.Mode.THUMBNAIL, holder.imageView)
    }

    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.uploadsImagePreview)
    }

    interface Listener {
        fun onItemClicked(view: ImageView, data: ImageContentRenderer.Data)
    }
}
