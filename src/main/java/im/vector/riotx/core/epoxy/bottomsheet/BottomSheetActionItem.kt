/*
 * Turns one bottom-sheet action into its row: bind copies each attribute into the views that
 * Holder looks up by id on first read. The destructive flag picks a single colour that is used for
 * both the label and the icon tint. The sub-menu, selected and expand flags each switch the
 * visibility of one view, and the expanded flag sets the arrow's rotation.
 */
package im.vector.riotx.core.epoxy.bottomsheet

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * One action of a bottom sheet: an icon and a label; it may open a sub-menu ([showExpand], [expanded]),
 * be a row of such a sub-menu ([subMenuItem]), be ticked ([selected]) or remove something ([destructive]).
 */
@EpoxyModelClass(layout = R.layout.item_bottom_sheet_action)
abstract class BottomSheetActionItem : VectorEpoxyModel<BottomSheetActionItem.Holder>() {

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = 0

    @EpoxyAttribute
    @StringRes
    var textRes: Int = 0

    @EpoxyAttribute
    var showExpand = false

    @EpoxyAttribute
    var expanded = false

    @EpoxyAttribute
    var selected = false

    @EpoxyAttribute
    var subMenuItem = false

    @EpoxyAttribute
    var destructive = false

    @EpoxyAttribute
    lateinit var listener: View.OnClickListener

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener(listener)
        // GONE removes the leading space from the layout, so top-level rows start flush and
        // sub-menu rows are indented by the width of that space.
        holder.startSpace.visibility = if (subMenuItem) View.VISIBLE else View.GONE
        val color = ContextCompat.getColor(holder.view.context, if (destructive) R.color.riotx_notice else R.color.riotx_text_primary)
        holder.text.setText(textRes)
        holder.text.setTextColor(color)
        holder.icon.setImageResource(iconRes)
        ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(color))
        // INVISIBLE, not GONE, keeps the tick's place in the layout, so the label's width stays
        // the same whether the row is selected or not.
        holder.selected.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.expand.visibility = if (showExpand) View.VISIBLE else View.GONE
        // The expand arrow turns 180 degrees while the sub-menu is open. The explicit 0 matters
        // because a reused holder keeps the rotation it was last given.
        holder.expand.rotation = if (expanded) 180f else 0f
    }

    class Holder : VectorEpoxyHolder() {
        val startSpace by bind<View>(R.id.actionStartSpace)
        val icon by bind<ImageView>(R.id.actionIcon)
        val text by bind<TextView>(R.id.actionTitle)
        val selected by bind<ImageView>(R.id.actionSelected)
        val expand by bind<ImageView>(R.id.actionExpand)
    }
}
