/*
 * Binds the header's attributes onto its four views on every bind; through listener, the owner of
 * the model decides what a click toggles.
 */
package im.vector.riotx.features.home.room.list

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * The header of a category of the room list: its title, whether it is expanded, and the unread count of its
 * rooms; a click expands or collapses it.
 */
@EpoxyModelClass(layout = R.layout.item_room_category)
abstract class RoomCategoryItem : VectorEpoxyModel<RoomCategoryItem.Holder>() {

    /**
     * lateinit: reading it in bind before it is set throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var title: CharSequence
    @EpoxyAttribute var expanded: Boolean = false
    @EpoxyAttribute var unreadNotificationCount: Int = 0
    @EpoxyAttribute var showHighlighted: Boolean = false
    @EpoxyAttribute var listener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.titleView.text = title
        // One glyph for each value of expanded.
        holder.expandView.text = if (expanded) "\u25BE" else "\u25B8"
        holder.unreadCounterView.text = unreadNotificationCount.toString()
        // The text is set even when the counter is hidden. Example: a count of 3 shows "3"; 0 or a
        // negative count hides the counter, and GONE frees its layout space.
        holder.unreadCounterView.visibility = if (unreadNotificationCount > 0) View.VISIBLE else View.GONE
        // showHighlighted picks the notice color over the accent color for the counter's
        // background.
        holder.unreadCounterView.setBackgroundColor(ContextCompat.getColor(holder.view.context,
                if (showHighlighted) R.color.riotx_notice else R.color.riotx_accent))
        holder.rootView.setOnClickListener { listener?.invoke() }
    }

    class Holder : VectorEpoxyHolder() {
        val unreadCounterView by bind<TextView>(R.id.roomCategoryUnreadCounterView)
        val titleView by bind<TextView>(R.id.roomCategoryTitleView)
        val expandView by bind<TextView>(R.id.roomCategoryExpandView)
        val rootView by bind<View>(R.id.roomCategoryRootView)
    }
}
