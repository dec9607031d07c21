/*
 * Epoxy model for a loading row whose text view appears only when loadingText has content.
 */
package im.vector.riotx.core.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/**
 * A spinner, with an optional text under it.
 */
@EpoxyModelClass(layout = R.layout.item_loading)
abstract class LoadingItem : VectorEpoxyModel<LoadingItem.Holder>() {

    @EpoxyAttribute
    var loadingText: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textView.text = loadingText
        // Both null and "" hide the view with GONE, which also drops its space; "Loading…" shows
        // it.
        holder.textView.visibility = if (loadingText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.loadingText)
    }
}
