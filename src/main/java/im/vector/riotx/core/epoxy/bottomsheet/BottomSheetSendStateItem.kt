/*
 * Shows a message's send status. The text is set on every bind, while showProgress decides between
 * the spinner and the icon, so the two are never visible together.
 */
package im.vector.riotx.core.epoxy.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * Where a message stands in its sending: a spinner while it goes, else an icon, and a text.
 */
@EpoxyModelClass(layout = R.layout.item_bottom_sheet_message_status)
abstract class BottomSheetSendStateItem : VectorEpoxyModel<BottomSheetSendStateItem.Holder>() {

    @EpoxyAttribute
    var showProgress: Boolean = false

    @EpoxyAttribute
    lateinit var text: CharSequence

    @EpoxyAttribute
    @DrawableRes
    var drawableStart: Int = 0

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.text.text = text
        holder.progress.visibility = if (showProgress) View.VISIBLE else View.GONE
        // The icon appears only when no progress is shown and a drawable id is given, with 0
        // meaning none. For example, showProgress false and drawableStart 0 leaves the text alone
        // in the row.
        if (!showProgress && drawableStart != 0) {
            holder.icon.setImageResource(drawableStart)
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.visibility = View.GONE
        }
    }

    class Holder : VectorEpoxyHolder() {
        val progress by bind<ProgressBar>(R.id.messageStatusProgress)
        val icon by bind<ImageView>(R.id.messageStatusIcon)
        val text by bind<TextView>(R.id.messageStatusText)
    }
}
