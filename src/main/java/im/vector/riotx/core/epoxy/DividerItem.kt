/*
 * Epoxy model for a divider row whose background colour is set on each bind.
 */
package im.vector.riotx.core.epoxy

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/**
 * A thin line between two rows; [color] 0 keeps the default divider colour.
 */
@EpoxyModelClass(layout = R.layout.item_divider)
abstract class DividerItem : VectorEpoxyModel<DividerItem.Holder>() {

    @EpoxyAttribute
    @ColorInt
    var color: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        // 0 means unset, so transparent 0x00000000 cannot be requested and falls back to
        // R.color.riotx_divider.
        val lineColor = if (color != 0) color else ContextCompat.getColor(holder.view.context, R.color.riotx_divider)
        holder.view.setBackgroundColor(lineColor)
    }

    /**
     * Needs no child views, because bind paints the holder's root view.
     */
    class Holder : VectorEpoxyHolder()
}
