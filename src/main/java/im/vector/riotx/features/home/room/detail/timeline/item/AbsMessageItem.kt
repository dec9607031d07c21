/*
 * Binds the parts that every message item shares around its own content: the sender header, the
 * item's click and long-click listeners, a row of reaction pills and a row of read-receipt
 * avatars, all taken from one Attributes value. bind first lets the base class set the padding and
 * highlight, then stops if no attributes were set. Otherwise it fills or hides the header
 * according to showInformation and rebuilds both rows from scratch. unbind clears every listener
 * that bind set on the holder's views.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import im.vector.riotx.R
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider

/**
 * A message of the timeline: the sender's avatar, name and the time when the information is shown, the message's
 * reactions below its content (a click on one toggles it), its clicks handed to the attributes' listeners.
 */
abstract class AbsMessageItem<H : AbsMessageItem.Holder> : BaseEventItem<H>() {

    /**
     * Epoxy compares this attribute when it diffs models, so a new Attributes value that is not
     * equal to the old one rebinds the item.
     */
    @EpoxyAttribute
    @JvmField
    var attributes: Attributes? = null

    override fun bind(holder: H) {
        super.bind(holder)
        // Without attributes nothing below runs, so the header, listeners and rows keep whatever
        // an earlier bind of this holder left.
        val attributes = attributes ?: return
        val data = attributes.informationData
        if (data.showInformation) {
            // Reassigning layoutParams after changing them makes the view request a layout at the
            // configured avatar size.
            holder.avatarImageView.layoutParams = holder.avatarImageView.layoutParams.apply {
                height = attributes.avatarSize
                width = attributes.avatarSize
            }
            holder.avatarImageView.visibility = View.VISIBLE
            attributes.avatarRenderer.render(data.avatarUrl, data.senderId, data.memberName?.toString(), holder.avatarImageView)
            holder.avatarImageView.setOnClickListener(attributes.memberClickListener)
            holder.memberNameView.visibility = View.VISIBLE
            holder.memberNameView.text = data.memberName
            holder.memberNameView.setTextColor(attributes.messageColorProvider.getMemberNameTextColor(data.senderId))
            holder.memberNameView.setOnClickListener(attributes.memberClickListener)
            holder.timeView.visibility = View.VISIBLE
            holder.timeView.text = data.time
        } else {
            // The listeners are cleared as well as hidden, so a reused holder does not keep
            // callbacks for an earlier event's sender.
            holder.avatarImageView.setOnClickListener(null)
            holder.memberNameView.setOnClickListener(null)
            holder.avatarImageView.visibility = View.GONE
            holder.memberNameView.visibility = View.GONE
            holder.timeView.visibility = View.GONE
        }
        holder.view.setOnClickListener(attributes.itemClickListener)
        holder.view.setOnLongClickListener(attributes.itemLongClickListener)
        // Both rows are built after the header, and each clears its container first.
        renderReactions(holder, attributes)
        renderReadReceipts(holder, attributes)
    }

    /** The avatars of the first few who read up to the event, and how many more; a click lists them all. */
    private fun renderReadReceipts(holder: H, attributes: Attributes) {
        val receipts = attributes.informationData.readReceipts
        // Old avatars are removed first because holders are reused; otherwise a previous event's
        // receipts would pile up.
        holder.readReceiptsView.removeAllViews()
        holder.readReceiptsView.visibility = if (receipts.isEmpty()) View.GONE else View.VISIBLE
        holder.readReceiptsView.setOnClickListener(attributes.readReceiptsClickListener)
        // Converts dp to pixels by screen density, truncating. For example, 16 dp at density 2.75
        // gives 44 px.
        val size = (READ_RECEIPT_SIZE_DP * holder.view.resources.displayMetrics.density).toInt()
        receipts.take(MAX_READ_RECEIPTS).forEach { receipt ->
            val avatar = ImageView(holder.view.context)
            holder.readReceiptsView.addView(avatar, android.widget.LinearLayout.LayoutParams(size, size))
            attributes.avatarRenderer.render(receipt.user.avatarUrl, receipt.user.userId, receipt.user.displayName, avatar)
        }
        // With five receipts, three avatars are shown followed by a "+2" label. With three or
        // fewer, no label is added.
        if (receipts.size > MAX_READ_RECEIPTS) {
            holder.readReceiptsView.addView(TextView(holder.view.context).apply { text = "+${receipts.size - MAX_READ_RECEIPTS}" })
        }
    }

    private fun renderReactions(holder: H, attributes: Attributes) {
        // A null list counts as empty, which hides the container.
        val reactions = attributes.informationData.orderedReactionList.orEmpty()
        holder.reactionsContainer.removeAllViews()
        holder.reactionsContainer.visibility = if (reactions.isEmpty()) View.GONE else View.VISIBLE
        reactions.forEach { reaction ->
            val pill = TextView(holder.view.context)
            // The pill shows the reaction key, a space, then its count.
            pill.text = "${reaction.key} ${reaction.count}"
            pill.isSelected = reaction.addedByMe
            attributes.emojiTypeFace?.let { pill.typeface = it }
            pill.setBackgroundResource(if (reaction.addedByMe) R.drawable.bg_reaction_pill_selected else R.drawable.bg_reaction_pill)
            // This padding is in raw pixels, not dp.
            pill.setPadding(12, 4, 12, 4)
            // The click asks for the opposite of the current state. A reaction the user added is
            // taken back (false), and one they did not add is added (true).
            pill.setOnClickListener { attributes.reactionPillCallback?.invoke(reaction.key, !reaction.addedByMe) }
            holder.reactionsContainer.addView(pill)
        }
    }

    /**
     * Mirrors bind by dropping the listeners it set. The pills' own listeners go with their views
     * when the next bind removes them.
     */
    override fun unbind(holder: H) {
        holder.view.setOnClickListener(null)
        holder.view.setOnLongClickListener(null)
        holder.avatarImageView.setOnClickListener(null)
        holder.memberNameView.setOnClickListener(null)
        holder.readReceiptsView.setOnClickListener(null)
        super.unbind(holder)
    }

    /**
     * The header and row views are looked up in the base layout shared by message items, next to
     * the item's own content stub.
     */
    abstract class Holder(stubId: Int) : BaseHolder(stubId) {
        val avatarImageView by bind<ImageView>(R.id.messageAvatarImageView)
        val memberNameView by bind<TextView>(R.id.messageMemberNameView)
        val timeView by bind<TextView>(R.id.messageTimeView)
        val reactionsContainer by bind<android.widget.LinearLayout>(R.id.reactionsContainer)
        val readReceiptsView by bind<android.widget.LinearLayout>(R.id.messageReadReceiptsView)
    }

    /** What every message item shows and does besides its content. */
    data class Attributes(
            val avatarSize: Int,
            val informationData: MessageInformationData,
            val avatarRenderer: AvatarRenderer,
            val messageColorProvider: MessageColorProvider,
            val itemLongClickListener: View.OnLongClickListener? = null,
            val itemClickListener: View.OnClickListener? = null,
            val memberClickListener: View.OnClickListener? = null,
            /** A reaction's key and whether the user now adds (true) or takes back (false) that reaction. */
            val reactionPillCallback: ((String, Boolean) -> Unit)? = null,
            val emojiTypeFace: Typeface? = null,
            val readReceiptsClickListener: View.OnClickListener? = null
    )

    companion object {
        /**
         * The number of avatars shown before the rest are summed up in a "+N" label.
         */
        private const val MAX_READ_RECEIPTS = 3
        private const val READ_RECEIPT_SIZE_DP = 16
    }
}
