/*
 * bind copies each attribute to the row's views and wires the whole row's click to listener.
 */
package im.vector.riotx.features.crypto.verification.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A clickable line of a verification step: a title in [titleColor], an optional sub title and an icon tinted [iconColor].
 */
@EpoxyModelClass(layout = R.layout.item_verification_action)
abstract class BottomSheetVerificationActionItem : VectorEpoxyModel<BottomSheetVerificationActionItem.Holder>() {

    /**
     * Zero means no icon: bind hides the icon view and skips the tint.
     */
    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = 0

    @EpoxyAttribute
    var title: CharSequence? = null

    @EpoxyAttribute
    var subTitle: CharSequence? = null

    /**
     * A resolved color value, not a resource id; the controllers pass colors from ColorProvider.
     */
    @EpoxyAttribute
    @ColorInt
    var titleColor: Int = 0

    @EpoxyAttribute
    @ColorInt
    var iconColor: Int = 0

    /**
     * Left out of the model's hash, so a new lambda on each build does not count as a change. It
     * must be set before bind, or reading the lateinit property throws.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: () -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener { listener() }
        holder.title.text = title
        holder.title.setTextColor(titleColor)
        holder.subTitle.text = subTitle
        // A null or empty sub title hides its view, so it takes no space.
        holder.subTitle.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.icon.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
        if (iconRes != 0) {
            holder.icon.setImageResource(iconRes)
            holder.icon.setColorFilter(iconColor)
        }
    }

    class Holder : VectorEpoxyHolder() {
        val title by bind<TextView>(R.id.itemVerificationActionTitle)
        val subTitle by bind<TextView>(R.id.itemVerificationActionSubTitle)
        val icon by bind<ImageView>(R.id.itemVerificationActionIcon)
    }
}
