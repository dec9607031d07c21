/*
 * A settings-list button model whose bind sets the label, colours the text by style and routes
 * taps to the click listener; textColorRes maps a style to a colour resource.
 */
package im.vector.riotx.features.discovery

import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.epoxy.attributes.ButtonStyle
import im.vector.riotx.core.resources.ColorProvider

/**
 * A button of a settings list, coloured by its [ButtonStyle]; tapping it runs [buttonClickListener].
 */
@EpoxyModelClass(layout = R.layout.item_settings_button)
abstract class SettingsButtonItem : VectorEpoxyModel<SettingsButtonItem.Holder>() {

    @EpoxyAttribute
    lateinit var colorProvider: ColorProvider

    @EpoxyAttribute
    var buttonTitle: String? = null

    @EpoxyAttribute
    var buttonTitleId: Int? = null

    @EpoxyAttribute
    var buttonStyle: ButtonStyle? = ButtonStyle.POSITIVE

    @EpoxyAttribute
    var buttonClickListener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A title resource, when set, wins over buttonTitle; with neither set the button shows no
        // text.
        holder.button.text = buttonTitleId?.let { holder.view.context.getString(it) } ?: buttonTitle
        // colorProvider is lateinit, so binding before it is set throws.
        holder.button.setTextColor(colorProvider.getColor(buttonStyle.textColorRes()))
        // The listener is read at tap time, so a null listener makes the tap do nothing.
        holder.button.setOnClickListener { buttonClickListener?.invoke() }
    }

    class Holder : VectorEpoxyHolder() {
        val button by bind<Button>(R.id.settings_item_button)
    }
}

/**
 * The text colour of a settings button of this style.
 */
internal fun ButtonStyle?.textColorRes(): Int = when (this) {
    // Only DESTRUCTIVE gets its own colour; POSITIVE, any other style and null all use the accent.
    ButtonStyle.DESTRUCTIVE -> R.color.settings_destructive_text
    else                    -> R.color.riotx_accent
}
