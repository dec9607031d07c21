/*
 * A footer text model: bind copies the text, sizes it from the style, centres it by default or
 * aligns it to the start, colours it, and makes the whole row tappable only when an action is
 * given.
 */
package im.vector.riotx.core.ui.list

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A text at the end of a list (a note, a link), that may run an action when tapped.
 */
@EpoxyModelClass(layout = R.layout.item_generic_footer)
abstract class GenericFooterItem : VectorEpoxyModel<GenericFooterItem.Holder>() {

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var style: GenericItem.STYLE? = null

    @EpoxyAttribute
    var itemClickAction: GenericItem.Action? = null

    @EpoxyAttribute
    var centered: Boolean = true

    @EpoxyAttribute
    @ColorInt
    var textColor: Int? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.text.text = text
        // getDimension returns pixels, hence the pixel unit; a null style gets the normal size
        // through textSizeRes.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.view.resources.getDimension(style.textSizeRes()))
        holder.text.gravity = if (centered) Gravity.CENTER_HORIZONTAL else Gravity.START
        holder.text.setTextColor(textColor ?: ContextCompat.getColor(holder.view.context, R.color.riotx_text_secondary))
        val action = itemClickAction
        if (action == null) {
            holder.view.setOnClickListener(null)
            // Clearing the listener alone leaves a recycled view clickable, so the flag is reset
            // too.
            holder.view.isClickable = false
        } else {
            // Setting a listener makes the view clickable; an action whose perform is null still
            // takes the tap but does nothing.
            holder.view.setOnClickListener { action.perform?.run() }
        }
    }

    class Holder : VectorEpoxyHolder() {
        val text by bind<TextView>(R.id.itemGenericFooterText)
    }
}
