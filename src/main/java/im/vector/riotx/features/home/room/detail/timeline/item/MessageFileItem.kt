/*
 * Shows a file or audio message as an icon and a clickable name, and ties the message's upload
 * progress layout to a tracker. Bind registers the progress layout under the event id and sets the
 * name, icon and click listener. Unbind releases the same event id and drops the listener, so the
 * tracker's binding lasts only as long as the holder is bound.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder

/** A file or audio message: its icon and name, a click downloads or opens it; its upload's progress while it is sent. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base)
abstract class MessageFileItem : AbsMessageItem<MessageFileItem.Holder>() {

    /**
     * Empty by default, which leaves the name view blank.
     */
    var filename: CharSequence = ""

    @DrawableRes
    var iconRes: Int = 0

    var clickListener: View.OnClickListener? = null

    /**
     * Handed unchanged to the upload tracker, together with the event id.
     */
    var izLocalFile = false

    /**
     * lateinit, so it must be set before bind, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var contentUploadStateTrackerBinder: ContentUploadStateTrackerBinder

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Tracking needs the attributes for the event id. Without them no progress is tied to the
        // layout, and unbind skips the release too.
        attributes?.let { contentUploadStateTrackerBinder.bind(it.informationData.eventId, izLocalFile, holder.progressLayout) }
        holder.filenameView.text = filename
        // 0 means no icon is set, and the icon view is left as it is.
        if (iconRes != 0) holder.fileImageView.setImageResource(iconRes)
        // Only the name reacts to a click, not the icon.
        holder.filenameView.setOnClickListener(clickListener)
    }

    override fun unbind(holder: Holder) {
        // Releases the event id that bind registered, before the base item unbinds.
        attributes?.let { contentUploadStateTrackerBinder.unbind(it.informationData.eventId) }
        holder.filenameView.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getViewType() = STUB_ID

    class Holder : AbsMessageItem.Holder(STUB_ID) {
        val progressLayout by bind<ViewGroup>(R.id.messageMediaUploadProgressLayout)
        val fileImageView by bind<ImageView>(R.id.messageFileIconView)
        val filenameView by bind<TextView>(R.id.messageFilenameView)
    }

    companion object {
        private const val STUB_ID = R.id.messageContentFileStub
    }
}
