/*
 * A model for a label-and-value row: bind shows the title icon only for a non-zero resource,
 * copies title and value, colours the value with the given colour or the secondary text colour,
 * and makes the row clickable exactly when a click listener is set.
 */
package im.vector.riotx.core.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A row with a title (and an icon before it) on one side and a value, optionally coloured, on the other.
 */
@EpoxyModelClass(layout = R.layout.item_generic_with_value)
abstract class GenericItemWithValue : VectorEpoxyModel<GenericItemWithValue.Holder>() {

    @EpoxyAttribute
    @DrawableRes
    var titleIconResourceId: Int = 0

    @EpoxyAttribute
    var title: CharSequence? = null

    @EpoxyAttribute
    var value: CharSequence? = null

    @EpoxyAttribute
    @ColorInt
    var valueColorInt: Int? = null

    @EpoxyAttribute
    var itemClickAction: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A resource of 0 means no icon, so the view is hidden rather than left showing a recycled
        // image.
        if (titleIconResourceId != 0) {
            holder.titleIcon.setImageResource(titleIconResourceId)
            holder.titleIcon.visibility = View.VISIBLE
        } else {
            holder.titleIcon.visibility = View.GONE
        }
        holder.titleText.text = title
        holder.valueText.text = value
        holder.valueText.setTextColor(valueColorInt ?: ContextCompat.getColor(holder.view.context, R.color.riotx_text_secondary))
        holder.view.setOnClickListener(itemClickAction)
        // Set after the listener because clearing a listener does not clear clickability on its
        // own; with a listener the view is already clickable.
        holder.view.isClickable = itemClickAction != null
    }

    class Holder : VectorEpoxyHolder() {
        val titleIcon by bind<ImageView>(R.id.itemGenericWithValueTitleIcon)
        val titleText by bind<TextView>(R.id.itemGenericWithValueLabelText)
        val valueText by bind<TextView>(R.id.itemGenericWithValueValueText)
    }
}
