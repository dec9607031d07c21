/*
 * Binds a fallback timeline line: the text from its attributes, the sender's avatar, and a
 * long-click listener that unbind removes again. The item is its own view type through its content
 * stub id, which the holder inflates inside the shared no-information layout.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.features.home.AvatarRenderer

/** An event that the timeline has no other item for (or that failed to render): a line saying what it is. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base_noinfo)
abstract class DefaultItem : BaseEventItem<DefaultItem.Holder>() {

    @EpoxyAttribute
    @JvmField
    var attributes: Attributes? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without attributes, the holder keeps whatever text, avatar and listener it had.
        val attributes = attributes ?: return
        holder.messageTextView.text = attributes.text
        attributes.avatarRenderer.render(
                attributes.informationData.avatarUrl,
                attributes.informationData.senderId,
                attributes.informationData.memberName?.toString(),
                holder.avatarImageView
        )
        // Only the long click is wired; bind sets no plain click listener on the row.
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        super.unbind(holder)
    }

    /**
     * Returning the stub id keeps this item's holders apart from those of other items that use the
     * same base layout.
     */
    override fun getViewType() = STUB_ID

    class Holder : BaseHolder(STUB_ID) {
        val avatarImageView by bind<ImageView>(R.id.itemDefaultAvatarView)
        val messageTextView by bind<TextView>(R.id.itemDefaultTextView)
    }

    data class Attributes(
            val avatarSize: Int,
            val informationData: MessageInformationData,
            val avatarRenderer: AvatarRenderer,
            val text: CharSequence,
            val itemLongClickListener: View.OnLongClickListener? = null
    )

    companion object {
        private const val STUB_ID = R.id.messageContentDefaultStub
    }
}
