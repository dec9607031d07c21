/*
 * Binds one video cell. The shared ImageContentRenderer draws only the data's thumbnail into the
 * cell's image view. A tap hands the listener that view and the full video data, and the fragment
 * then opens the video viewer with it.
 */
package im.vector.riotx.features.roomprofile.uploads.media

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.media.ImageContentRenderer
import im.vector.riotx.features.media.VideoContentRenderer

/**
 * A video of the room, as its thumbnail with a play mark; it opens the video.
 */
@EpoxyModelClass(layout = R.layout.item_uploads_video)
abstract class UploadsVideoItem : VectorEpoxyModel<UploadsVideoItem.Holder>() {

    @EpoxyAttribute lateinit var imageContentRenderer: ImageContentRenderer
    /**
     * Must be set before bind, since bind reads its thumbnailMediaData. The controller sets it for
     * every video cell.
     */
    @EpoxyAttribute lateinit var data: VideoContentRenderer.Data
    @EpoxyAttribute var listener: Listener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { listener?.onItemClicked(holder.imageView, data) }
        imageContentRenderer.render(data.thumbnailMediaData, ImageContentRenderer.Mode.THUMBNAIL, holder.imageView)
    }

    class Holder : VectorEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.uploadsVideoPreview)
    }

    interface Listener {
        fun onItemClicked(view: ImageView, data: VideoContentRenderer.Data)
    }
}
