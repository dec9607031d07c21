/*
 * Resolves, in bind, the title and the description, each from a string resource id or a plain
 * value. It hides the description view when the description comes out null or empty, so the row
 * then keeps only its title.
 */
package im.vector.riotx.features.discovery

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A row of a settings list: a title and an optional description; tapping it runs [itemClickListener].
 */
@EpoxyModelClass(layout = R.layout.item_settings_simple_item)
abstract class SettingsItem : VectorEpoxyModel<SettingsItem.Holder>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var titleResId: Int? = null

    @EpoxyAttribute
    var descriptionResId: Int? = null

    @EpoxyAttribute
    var description: CharSequence? = null

    @EpoxyAttribute
    var itemClickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.view.context
        // titleResId wins over title; with both null, the text is cleared.
        holder.titleText.text = titleResId?.let { context.getString(it) } ?: title
        val descriptionText = descriptionResId?.let { context.getString(it) } ?: description
        holder.descriptionText.text = descriptionText
        // Example: descriptionResId null and description "" give an empty text, so the view is
        // GONE and takes no space.
        holder.descriptionText.visibility = if (descriptionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.view.setOnClickListener(itemClickListener)
        // Needed because setOnClickListener(null) leaves the view clickable from an earlier bind.
        holder.view.isClickable = itemClickListener != null
    }

    class Holder : VectorEpoxyHolder() {
        val titleText by bind<TextView>(R.id.settings_item_title)
        val descriptionText by bind<TextView>(R.id.settings_item_description)
    }
}
