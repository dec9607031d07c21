/*
 * Writes the resolved title into the Holder's one TextView each time Epoxy binds the model.
 */
package im.vector.riotx.features.discovery

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * The title of a section of a settings list, from a string or a string resource.
 */
@EpoxyModelClass(layout = R.layout.item_settings_section_title)
abstract class SettingsSectionTitleItem : VectorEpoxyModel<SettingsSectionTitleItem.Holder>() {

    @EpoxyAttribute
    var title: String? = null

    /**
     * Nullable so that an unset id falls back to title.
     */
    @EpoxyAttribute
    var titleResId: Int? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // titleResId wins over title; with both null, the heading is left empty.
        holder.textView.text = titleResId?.let { holder.view.context.getString(it) } ?: title
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.settings_section_title_text)
    }
}
