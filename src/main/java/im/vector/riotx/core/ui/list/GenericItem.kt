/*
 * The general list row model and its helpers: bind shows or hides each part from the attributes,
 * so a row with no title, description or icon takes no space for it. STYLE picks the title size
 * through textSizeRes, and Action pairs a label with a Runnable for the button and the row tap.
 */
package im.vector.riotx.core.ui.list

import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A row of a list: a title with an icon before it, a description under it, an icon or a spinner at its
 * end, and an optional button; tapping the row runs [itemClickAction], the button runs [buttonAction].
 */
@EpoxyModelClass(layout = R.layout.item_generic_list)
abstract class GenericItem : VectorEpoxyModel<GenericItem.Holder>() {

    enum class STYLE {
        BIG_TEXT,
        NORMAL_TEXT
    }

    /**
     * The title is only used as the button label; perform may be null, and a tap then does
     * nothing.
     */
    class Action(var title: String) {
        var perform: Runnable? = null
    }

    @EpoxyAttribute
    @DrawableRes
    var titleIconResourceId: Int = 0

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var description: CharSequence? = null

    @EpoxyAttribute
    @DrawableRes
    var endIconResourceId: Int = 0

    @EpoxyAttribute
    var style: STYLE = STYLE.NORMAL_TEXT

    @EpoxyAttribute
    var buttonAction: Action? = null

    @EpoxyAttribute
    var itemClickAction: Action? = null

    @EpoxyAttribute
    var hasIndeterminateProcess = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        showIcon(holder.titleIcon, titleIconResourceId)
        holder.titleText.text = title
        // A null or empty title collapses the view instead of leaving a blank line.
        holder.titleText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.view.resources.getDimension(style.textSizeRes()))
        holder.descriptionText.text = description
        holder.descriptionText.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // While a process runs the end icon is passed 0 and so hidden: with
        // hasIndeterminateProcess true, any endIconResourceId gives only the progress bar.
        showIcon(holder.endIcon, if (hasIndeterminateProcess) 0 else endIconResourceId)
        holder.progressBar.visibility = if (hasIndeterminateProcess) View.VISIBLE else View.GONE

        val button = buttonAction
        holder.actionButton.visibility = if (button == null) View.GONE else View.VISIBLE
        holder.actionButton.text = button?.title
        // The listener is set even when there is no button; the null-safe call then does nothing,
        // and the button is hidden anyway.
        holder.actionButton.setOnClickListener { button?.perform?.run() }

        val action = itemClickAction
        if (action == null) {
            holder.view.setOnClickListener(null)
            // setOnClickListener(null) does not make a view unclickable, so the flag is cleared to
            // keep a recycled row from reacting to taps.
            holder.view.isClickable = false
        } else {
            holder.view.setOnClickListener { action.perform?.run() }
        }
    }

    private fun showIcon(imageView: ImageView, @DrawableRes res: Int) {
        // 0 is taken as no icon: the view is hidden rather than left showing a stale image.
        if (res != 0) {
            imageView.setImageResource(res)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    class Holder : VectorEpoxyHolder() {
        val titleIcon by bind<ImageView>(R.id.itemGenericTitleIcon)
        val titleText by bind<TextView>(R.id.itemGenericTitle)
        val descriptionText by bind<TextView>(R.id.itemGenericDescription)
        val endIcon by bind<ImageView>(R.id.itemGenericEndIcon)
        val progressBar by bind<ProgressBar>(R.id.itemGenericProgressBar)
        val actionButton by bind<Button>(R.id.itemGenericActionButton)
    }
}

/**
 * The text size of a [GenericItem.STYLE]; no style is the normal size.
 */
@DimenRes
internal fun GenericItem.STYLE?.textSizeRes(): Int = when (this) {
    // The nullable receiver lets callers with an optional style pass null and get the normal size.
    GenericItem.STYLE.BIG_TEXT -> R.dimen.text_size_big
    else                       -> R.dimen.text_size_normal
}
