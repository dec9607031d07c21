/*
 * Reads the model's attributes only in bind, which writes them onto the Holder's single TextView
 * and the row view. New attribute values take effect the next time Epoxy binds the model.
 */
package im.vector.riotx.features.discovery

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A helper text of a settings list, with an optional icon before it; tapping it runs [itemClickListener].
 */
@EpoxyModelClass(layout = R.layout.item_settings_helper_info)
abstract class SettingsInfoItem : VectorEpoxyModel<SettingsInfoItem.Holder>() {

    @EpoxyAttribute
    var helperText: String? = null

    @EpoxyAttribute
    var helperTextResId: Int? = null

    @EpoxyAttribute
    var itemClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    @DrawableRes
    var compoundDrawable: Int = 0

    @EpoxyAttribute
    var showCompoundDrawable: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A resource id wins over helperText; with neither set, the text is cleared to null.
        holder.text.text = helperTextResId?.let { holder.view.context.getString(it) } ?: helperText
        // A value of 0 clears any icon left on a reused view from an earlier bind.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(if (showCompoundDrawable) compoundDrawable else 0, 0, 0, 0)
        holder.view.setOnClickListener(itemClickListener)
        // Needed because setOnClickListener(null) leaves the view clickable from an earlier bind.
        holder.view.isClickable = itemClickListener != null
    }

    class Holder : VectorEpoxyHolder() {
        val text by bind<TextView>(R.id.settings_helper_text)
    }
}
