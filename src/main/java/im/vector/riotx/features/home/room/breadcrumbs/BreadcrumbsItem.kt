package im.vector.riotx.features.home.room.breadcrumbs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

/**
 * A room last opened: its avatar, with its unread count, its unread mark and whether someone types there.
 */
@EpoxyModelClass(layout = R.layout.item_breadcrumbs)
abstract class BreadcrumbsItem : VectorEpoxyModel<BreadcrumbsItem.Holder>() {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var unreadNotificationCount: Int = 0
    @EpoxyAttribute var showHighlighted: Boolean = false
    @EpoxyAttribute var hasUnreadMessage: Boolean = false
    @EpoxyAttribute var hasTypingUsers: Boolean = false
    @EpoxyAttribute var hasDraft: Boolean = false
    @EpoxyAttribute var itemClickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.rootView.setOnClickListener(itemClickListener)
        holder.unreadIndentIndicator.visibility = if (hasUnreadMessage) View.VISIBLE else View.INVISIBLE
        avatarRenderer.render(matrixItem, holder.avatarImageView)
        holder.unreadCounterView.text = unreadNotificationCount.toString()
        holder.unreadCounterView.visibility = if (unreadNotificationCount > 0) View.VISIBLE else View.GONE
        holder.unreadCounterView.setBackgroundColor(ContextCompat.getColor(holder.view.context,
                if (showHighlighted) R.color.riotx_notice else R.color.riotx_accent))
        holder.draftIndentIndicator.visibility = if (hasDraft) View.VISIBLE else View.GONE
        holder.typingIndicator.visibility = if (hasTypingUsers) View.VISIBLE else View.GONE
    }

    class Holder : VectorEpoxyHolder() {
        val rootView by bind<View>(R.id.breadcrumbsRoot)
        val avatarImageView by bind<ImageView>(R.id.breadcrumbsImageView)
        val unreadIndentIndicator by bind<View>(R.id.breadcrumbsUnreadIndicator)
        val unreadCounterView by bind<TextView>(R.id.breadcrumbsUnreadCounterView)
        val draftIndentIndicator by bind<View>(R.id.breadcrumbsDraftBadge)
        val typingIndicator by bind<View>(R.id.breadcrumbsTypingView)
    }
}
