/*
 * Epoxy model for one language row in item_locale: a title, an optional subtitle and an optional
 * click action.
 */
package im.vector.riotx.features.settings.locale

import android.widget.TextView
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

@EpoxyModelClass(layout = R.layout.item_locale)
abstract class LocaleItem : VectorEpoxyModel<LocaleItem.Holder>() {

    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var subtitle: String? = null
    /**
     * When no listener is set, clicks do nothing, as on the current-language row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var clickListener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        holder.view.setOnClickListener { clickListener?.invoke() }
        holder.titleView.text = title
        holder.subtitleView.text = subtitle
        // A null subtitle hides its view, so rows without one take no space.
        holder.subtitleView.visibility = if (subtitle != null) View.VISIBLE else View.GONE
    }

    class Holder : VectorEpoxyHolder() {
        val titleView by bind<TextView>(R.id.localeTitle)
        val subtitleView by bind<TextView>(R.id.localeSubtitle)
    }
}
