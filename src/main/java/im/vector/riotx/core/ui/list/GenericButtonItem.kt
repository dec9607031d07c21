/*
 * A list model that binds a single button: its text, colour, start icon and click listener are
 * taken from the attributes each time a holder is bound.
 */
package im.vector.riotx.core.ui.list

import android.view.View
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A button across the list, with an optional colour and icon.
 */
@EpoxyModelClass(layout = R.layout.item_generic_button)
abstract class GenericButtonItem : VectorEpoxyModel<GenericButtonItem.Holder>() {

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var itemClickAction: View.OnClickListener? = null

    @EpoxyAttribute
    @ColorInt
    var textColor: Int? = null

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.button.text = text
        // With no colour set the button falls back to the accent colour, so a recycled button
        // never keeps an earlier item's colour.
        holder.button.setTextColor(textColor ?: ContextCompat.getColor(holder.view.context, R.color.riotx_accent))
        // A null icon becomes 0, which sets no start drawable and clears any left from an earlier
        // bind.
        holder.button.setCompoundDrawablesWithIntrinsicBounds(iconRes ?: 0, 0, 0, 0)
        holder.button.setOnClickListener(itemClickAction)
    }

    class Holder : VectorEpoxyHolder() {
        val button by bind<Button>(R.id.itemGenericButton)
    }
}
