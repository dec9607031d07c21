/*
 * Binds one room row to its views. Each bind sets every view from the attributes, so a recycled
 * view keeps nothing from the room it showed before. The typing text takes the last event's place
 * while someone types. The unread counter's colour comes from the highlight flag, and the shield's
 * colour comes from the trust level. Holder looks up the views by id in the item_room layout.
 */
package im.vector.riotx.features.home.room.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

/**
 * A room of the room list: its avatar and name, its last event and when it came (or who is typing),
 * its unread count, draft mark and encryption shield.
 */
@EpoxyModelClass(layout = R.layout.item_room)
abstract class RoomSummaryItem : VectorEpoxyModel<RoomSummaryItem.Holder>() {

    /**
     * The lateinit attributes must be set before bind, or reading them throws.
     */
    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute lateinit var lastFormattedEvent: CharSequence
    @EpoxyAttribute lateinit var lastEventTime: CharSequence
    /**
     * Null or blank means nobody is typing, and the last event shows instead.
     */
    @EpoxyAttribute var typingString: CharSequence? = null
    /**
     * Null hides the shield. A level other than Trusted or Warning still shows the shield, in the
     * default colour.
     */
    @EpoxyAttribute var encryptionTrustLevel: RoomEncryptionTrustLevel? = null
    @EpoxyAttribute var unreadNotificationCount: Int = 0
    @EpoxyAttribute var hasUnreadMessage: Boolean = false
    @EpoxyAttribute var hasDraft: Boolean = false
    /**
     * Picks the counter's background: the notice colour when highlighted, the accent colour
     * otherwise.
     */
    @EpoxyAttribute var showHighlighted: Boolean = false
    @EpoxyAttribute var itemLongClickListener: View.OnLongClickListener? = null
    @EpoxyAttribute var itemClickListener: View.OnClickListener? = null
    @EpoxyAttribute var showSelected: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.rootView.setOnClickListener(itemClickListener)
        holder.rootView.setOnLongClickListener(itemLongClickListener)
        holder.rootView.isSelected = showSelected
        holder.titleView.text = matrixItem.getBestName()
        holder.lastEventTimeView.text = lastEventTime
        holder.lastEventView.text = lastFormattedEvent
        holder.typingView.text = typingString
        holder.typingView.visibility = if (typingString.isNullOrBlank()) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the last event's space in the layout while the typing
        // text shows.
        holder.lastEventView.visibility = if (typingString.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
        holder.unreadCounterView.text = unreadNotificationCount.toString()
        // A count of 0 hides the counter; a count of 3 shows "3".
        holder.unreadCounterView.visibility = if (unreadNotificationCount > 0) View.VISIBLE else View.GONE
        holder.unreadCounterView.setBackgroundColor(ContextCompat.getColor(holder.view.context,
                if (showHighlighted) R.color.riotx_notice else R.color.riotx_accent))
        // INVISIBLE keeps the indicator's space in the layout when there is nothing unread.
        holder.unreadIndicator.visibility = if (hasUnreadMessage) View.VISIBLE else View.INVISIBLE
        holder.draftView.visibility = if (hasDraft) View.VISIBLE else View.GONE
        avatarRenderer.render(matrixItem, holder.avatarImageView)
        val shieldColor = when (encryptionTrustLevel) {
            RoomEncryptionTrustLevel.Trusted -> R.color.riotx_accent
            RoomEncryptionTrustLevel.Warning -> R.color.riotx_notice
            else                             -> R.color.home_room_shield_default
        }
        // The colour is applied even while the shield is hidden, so a recycled row never shows the
        // previous room's colour.
        holder.shieldView.visibility = if (encryptionTrustLevel == null) View.GONE else View.VISIBLE
        holder.shieldView.setColorFilter(ContextCompat.getColor(holder.view.context, shieldColor))
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.roomNameView)
        val unreadCounterView by bind<TextView>(R.id.roomUnreadCounterView)
        val unreadIndicator by bind<View>(R.id.roomUnreadIndicator)
        val lastEventView by bind<TextView>(R.id.roomLastEventView)
        val typingView by bind<TextView>(R.id.roomTypingView)
        val draftView by bind<ImageView>(R.id.roomDraftBadge)
        val lastEventTimeView by bind<TextView>(R.id.roomLastEventTimeView)
        val avatarImageView by bind<ImageView>(R.id.roomAvatarImageView)
        val shieldView by bind<ImageView>(R.id.roomAvatarShieldView)
        val rootView by bind<View>(R.id.itemRoomLayout)
    }
}
