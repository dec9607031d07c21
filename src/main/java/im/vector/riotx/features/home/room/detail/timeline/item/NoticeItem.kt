/*
 * Shows a state event as one sentence beside the sender's avatar. Bind returns early without
 * attributes; otherwise it sets the text, renders the avatar from the sender's URL, id and name,
 * and sets the listeners. A long click is handled on the whole item and a click on the avatar
 * only. Unbind clears both listeners before the base unbinds.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.features.home.AvatarRenderer

/** A state event told in a sentence (a member joined, the topic changed...), with the sender's small avatar. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base_noinfo)
abstract class NoticeItem : BaseEventItem<NoticeItem.Holder>() {

    /**
     * Epoxy compares this data class by equals, so a new text, new data or a different listener
     * instance rebinds the item.
     */
    @EpoxyAttribute
    @JvmField
    var attributes: Attributes? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no attributes, the views keep their content and listeners.
        val attributes = attributes ?: return
        holder.noticeTextView.text = attributes.noticeText
        attributes.avatarRenderer.render(
                attributes.informationData.avatarUrl,
                attributes.informationData.senderId,
                attributes.informationData.memberName?.toString(),
                holder.avatarImageView
        )
        // A null listener here removes any earlier one.
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        holder.avatarImageView.setOnClickListener(attributes.avatarClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnLongClickListener(null)
        holder.avatarImageView.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getViewType() = STUB_ID

    class Holder : BaseHolder(STUB_ID) {
        val avatarImageView by bind<ImageView>(R.id.itemNoticeAvatarView)
        val noticeTextView by bind<TextView>(R.id.itemNoticeTextView)
    }

    data class Attributes(
            val avatarRenderer: AvatarRenderer,
            val informationData: MessageInformationData,
            val noticeText: CharSequence,
            val itemLongClickListener: View.OnLongClickListener? = null,
            val avatarClickListener: View.OnClickListener? = null
    )

    companion object {
        private const val STUB_ID = R.id.messageContentNoticeStub
    }
}
