/*
 * Epoxy model that shows an error text next to a retry button which runs the given callback.
 */
package im.vector.riotx.core.epoxy

import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/**
 * An error message with a button that tries again.
 */
@EpoxyModelClass(layout = R.layout.item_error_retry)
abstract class ErrorWithRetryItem : VectorEpoxyModel<ErrorWithRetryItem.Holder>() {

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var listener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textView.text = text
        // The click handler reads listener when the click happens, not at bind time, so a null
        // listener leaves the button doing nothing.
        holder.buttonView.setOnClickListener { listener?.invoke() }
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.itemErrorRetryText)
        val buttonView by bind<Button>(R.id.itemErrorRetryButton)
    }
}
