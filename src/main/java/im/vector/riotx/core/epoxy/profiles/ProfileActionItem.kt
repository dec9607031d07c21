/*
 * Binds one profile action row. The click listener also decides whether the row is clickable. The
 * destructive flag picks one colour for the title and, when tintIcon is set, for the leading icon.
 * All three icons go through showIcon, where id 0 hides the view, so the trailing sign is hidden
 * by passing 0 when editable is false.
 */
package im.vector.riotx.core.epoxy.profiles

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * One action of a profile screen: an icon, a title and a subtitle, an accessory icon after the title, and
 * at the end the sign ([editableRes]) that the row opens something when [editable].
 */
@EpoxyModelClass(layout = R.layout.item_profile_action)
abstract class ProfileActionItem : VectorEpoxyModel<ProfileActionItem.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = 0

    @EpoxyAttribute
    var tintIcon: Boolean = true

    @EpoxyAttribute
    @DrawableRes
    var editableRes: Int = R.drawable.ic_arrow_right

    @EpoxyAttribute
    @DrawableRes
    var accessoryRes: Int = 0

    @EpoxyAttribute
    var editable: Boolean = true

    @EpoxyAttribute
    var destructive: Boolean = false

    @EpoxyAttribute
    var listener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.view.setOnClickListener(listener)
        // This must come after setOnClickListener, because attaching a listener, even a null one,
        // makes the view clickable; without this line a row with no listener would still be
        // clickable.
        holder.view.isClickable = listener != null
        val color = ContextCompat.getColor(holder.view.context, if (destructive) R.color.riotx_notice else R.color.riotx_text_primary)
        holder.title.text = title
        holder.title.setTextColor(color)
        holder.subtitle.text = subtitle
        holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        showIcon(holder.icon, iconRes)
        // A null tint list clears any tint from an earlier bind, so when tintIcon is false an icon
        // keeps the colours of its own drawable.
        ImageViewCompat.setImageTintList(holder.icon, if (tintIcon) ColorStateList.valueOf(color) else null)
        showIcon(holder.editable, if (editable) editableRes else 0)
        showIcon(holder.accessory, accessoryRes)
    }

    /**
     * Id 0 counts as no icon, and the view is set to GONE so it takes no space; any other id is
     * loaded and the view is shown.
     */
    private fun showIcon(imageView: ImageView, @DrawableRes res: Int) {
        if (res != 0) {
            imageView.setImageResource(res)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    class Holder : VectorEpoxyHolder() {
        val icon by bind<ImageView>(R.id.actionIcon)
        val title by bind<TextView>(R.id.actionTitle)
        val subtitle by bind<TextView>(R.id.actionSubtitle)
        val accessory by bind<ImageView>(R.id.actionAccessory)
        val editable by bind<ImageView>(R.id.actionEditable)
    }
}
