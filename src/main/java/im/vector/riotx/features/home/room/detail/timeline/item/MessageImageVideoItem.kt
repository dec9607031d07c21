/*
 * Shows an image, or a video's thumbnail, through the image renderer, and ties the upload progress
 * layout to a tracker while the message is sent. Bind renders the media in the chosen mode, works
 * out from the URL whether the file is still local, and registers the progress layout under the
 * media's event id. Unbind releases that id and drops the click listener.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.riotx.features.media.ImageContentRenderer

/** An image message, or a video message's thumbnail with a play mark; its upload's progress while it is sent. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base)
abstract class MessageImageVideoItem : AbsMessageItem<MessageImageVideoItem.Holder>() {

    /**
     * This field and the two renderer fields are lateinit, so all three must be set before bind,
     * or reading them throws.
     */
    @EpoxyAttribute
    lateinit var mediaData: ImageContentRenderer.Data

    var playable: Boolean = false

    /**
     * Passed to the renderer; thumbnails unless set otherwise.
     */
    var mode: ImageContentRenderer.Mode = ImageContentRenderer.Mode.THUMBNAIL

    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    lateinit var imageContentRenderer: ImageContentRenderer

    @EpoxyAttribute
    lateinit var contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder

    override fun bind(holder: Holder) {
        super.bind(holder)
        imageContentRenderer.render(mediaData, mode, holder.imageView)
        val isLocalFile = mediaData.url?.startsWith("mxc://") == false
        // Keyed by the media's event id, not the attributes' one, so it also runs when attributes
        // are null.
        contentUploadStateTrackerBinder.bind(mediaData.eventId, isLocalFile, holder.progressLayout)
        holder.imageView.setOnClickListener(clickListener)
        // The play mark appears only for playable media, such as a video.
        holder.playContentView.visibility = if (playable) View.VISIBLE else View.GONE
    }

    override fun unbind(holder: Holder) {
        contentUploadStateTrackerBinder.unbind(mediaData.eventId)
        holder.imageView.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getViewType() = STUB_ID

    class Holder : AbsMessageItem.Holder(STUB_ID) {
        val progressLayout by bind<ViewGroup>(R.id.messageMediaUploadProgressLayout)
        val imageView by bind<ImageView>(R.id.messageThumbnailView)
        val playContentView by bind<ImageView>(R.id.messageMediaPlayView)
    }

    companion object {
        private const val STUB_ID = R.id.messageContentMediaStub
    }
}
