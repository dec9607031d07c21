/*
 * Binds a row with a trailing control. bind resolves the title and button text through
 * stringProvider and picks the icon from iconMode. buttonIndeterminate overrides buttonType, so
 * that only the spinner shows. Each bind rewrites every visibility, text and listener, since Epoxy
 * reuses the Holder's views for other models.
 */
package im.vector.riotx.features.discovery

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.epoxy.attributes.ButtonStyle
import im.vector.riotx.core.epoxy.attributes.ButtonType
import im.vector.riotx.core.epoxy.attributes.IconMode
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider

/**
 * A one-line row of a settings list: an icon ([IconMode]), a title, and at its end a button, a switch, a spinner
 * while [buttonIndeterminate], or nothing ([ButtonType]).
 */
@EpoxyModelClass(layout = R.layout.item_settings_button_single_line)
abstract class SettingsTextButtonSingleLineItem : VectorEpoxyModel<SettingsTextButtonSingleLineItem.Holder>() {

    /**
     * Both providers are lateinit and read in bind, so they must be set before the model binds.
     */
    @EpoxyAttribute
    lateinit var colorProvider: ColorProvider

    @EpoxyAttribute
    lateinit var stringProvider: StringProvider

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var titleResId: Int? = null

    /**
     * A null value, like NONE, hides the icon.
     */
    @EpoxyAttribute
    var iconMode: IconMode? = IconMode.NONE

    @EpoxyAttribute
    var buttonTitle: String? = null

    @EpoxyAttribute
    var buttonTitleId: Int? = null

    @EpoxyAttribute
    var buttonStyle: ButtonStyle? = ButtonStyle.POSITIVE

    @EpoxyAttribute
    var buttonType: ButtonType? = ButtonType.NORMAL

    @EpoxyAttribute
    var buttonIndeterminate: Boolean = false

    /**
     * null and false both leave the switch unchecked.
     */
    @EpoxyAttribute
    var checked: Boolean? = null

    @EpoxyAttribute
    var buttonClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var switchChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.textView.text = titleResId?.let { stringProvider.getString(it) } ?: title

        // Other modes keep the view's previous image, but the visibility line below hides the icon
        // then.
        when (iconMode) {
            IconMode.INFO  -> holder.icon.setImageResource(R.drawable.ic_settings_info)
            IconMode.ERROR -> holder.icon.setImageResource(R.drawable.ic_settings_error)
            else           -> Unit
        }
        holder.icon.visibility = if (iconMode == IconMode.INFO || iconMode == IconMode.ERROR) View.VISIBLE else View.GONE

        // Example: buttonIndeterminate true with buttonType SWITCH gives NO_BUTTON, so the
        // progress shows and both the button and the switch are GONE.
        val type = if (buttonIndeterminate) ButtonType.NO_BUTTON else buttonType
        holder.progress.visibility = if (buttonIndeterminate) View.VISIBLE else View.GONE

        holder.button.visibility = if (type == ButtonType.NORMAL) View.VISIBLE else View.GONE
        holder.button.text = buttonTitleId?.let { stringProvider.getString(it) } ?: buttonTitle
        // textColorRes is called on the nullable buttonStyle directly, so a null style still
        // yields a colour resource here.
        holder.button.setTextColor(colorProvider.getColor(buttonStyle.textColorRes()))
        // Set on every bind. The wrapper does nothing while buttonClickListener is null, and it
        // replaces the handler of whichever model these views showed before.
        holder.button.setOnClickListener { buttonClickListener?.invoke() }

        holder.switchButton.visibility = if (type == ButtonType.SWITCH) View.VISIBLE else View.GONE
        // No listener while the state is set, so that binding isn't taken for the user's change
        holder.switchButton.setOnCheckedChangeListener(null)
        holder.switchButton.isChecked = checked == true
        holder.switchButton.setOnCheckedChangeListener(switchChangeListener)
    }

    /**
     * Looks up each of the five views by id; bind touches all of them, so any layout given to the
     * model needs every id.
     */
    class Holder : VectorEpoxyHolder() {
        val icon by bind<ImageView>(R.id.settings_item_icon)
        val textView by bind<TextView>(R.id.settings_item_text)
        val button by bind<Button>(R.id.settings_item_button)
        val switchButton by bind<SwitchCompat>(R.id.settings_item_switch)
        val progress by bind<ProgressBar>(R.id.settings_item_progress)
    }
}
