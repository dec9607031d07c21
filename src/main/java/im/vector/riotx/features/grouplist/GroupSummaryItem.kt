/*
 * Binds one community row: the name and avatar come from matrixItem, a tap goes to listener, and
 * the selected state sets the view's selected flag and a highlighted background.
 */
package im.vector.riotx.features.grouplist

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

/**
 * A community of the drawer: its avatar and name, marked when it is the selected one.
 */
@EpoxyModelClass(layout = R.layout.item_group)
abstract class GroupSummaryItem : VectorEpoxyModel<GroupSummaryItem.Holder>() {

    /**
     * Both lateinit attributes must be set before bind, which reads them.
     */
    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var selected: Boolean = false
    @EpoxyAttribute var listener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { listener?.invoke() }
        holder.view.isSelected = selected
        // The background is set on every bind, so a recycled row that was once selected loses its
        // highlight.
        holder.view.setBackgroundResource(if (selected) R.color.home_header_background else android.R.color.transparent)
        holder.groupNameView.text = matrixItem.getBestName()
        // Shows a letter placeholder at once and the picture later, if there is one.
        avatarRenderer.render(matrixItem, holder.avatarImageView)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.groupAvatarImageView)
        val groupNameView by bind<TextView>(R.id.groupNameView)
    }
}
