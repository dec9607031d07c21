/*
 * Shows one coloured line of text in a settings list. Each time bind runs, it copies message into
 * the Holder's TextView and resolves textColorId to a colour through colorProvider.
 */
package im.vector.riotx.features.discovery

import android.widget.TextView
import androidx.annotation.ColorRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.ColorProvider

/**
 * A message of a settings list in the colour [textColorId] (an error, a hint).
 */
@EpoxyModelClass(layout = R.layout.item_settings_information)
abstract class SettingsInformationItem : VectorEpoxyModel<SettingsInformationItem.Holder>() {

    /**
     * Both lateinit attributes must be set before Epoxy binds the model, or bind throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var colorProvider: ColorProvider

    @EpoxyAttribute
    lateinit var message: String

    /**
     * Holds the secondary text colour when the caller sets none.
     */
    @EpoxyAttribute
    @ColorRes
    var textColorId: Int = R.color.riotx_text_secondary

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textView.text = message
        holder.textView.setTextColor(colorProvider.getColor(textColorId))
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.settings_information_text)
    }
}
