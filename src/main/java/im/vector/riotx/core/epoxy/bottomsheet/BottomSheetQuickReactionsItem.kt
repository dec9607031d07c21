/*
 * Rebuilds the reaction row on every bind. The container is emptied first, then one TextView per
 * entry of texts is created, styled, marked from the matching flag in selecteds, and added with
 * equal weight. A tap reports the emoji together with the inverse of its current flag, and the
 * listener decides what happens next.
 */
package im.vector.riotx.core.epoxy.bottomsheet

import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A row of emojis to react with in one tap; [selecteds] tells, for each of [texts], whether the user
 * already reacted with it, and a tap asks [listener] to toggle it.
 */
@EpoxyModelClass(layout = R.layout.item_bottom_sheet_quick_reaction)
abstract class BottomSheetQuickReactionsItem : VectorEpoxyModel<BottomSheetQuickReactionsItem.Holder>() {

    @EpoxyAttribute
    lateinit var fontProvider: EmojiCompatFontProvider

    @EpoxyAttribute
    lateinit var texts: List<String>

    @EpoxyAttribute
    lateinit var selecteds: List<Boolean>

    @EpoxyAttribute
    var listener: Listener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.view.context
        // Clearing is needed because the holder can be reused; without it, a rebind would append a
        // second set of emojis after the old ones.
        holder.container.removeAllViews()
        // When selecteds is shorter than texts, a missing flag counts as false. For example, 5
        // texts with 3 flags leave the last two unselected.
        texts.forEachIndexed { index, emoji ->
            val selected = selecteds.getOrElse(index) { false }
            val textView = TextView(context).apply {
                text = emoji
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.quick_reaction_text_size))
                // The emoji font is applied only when the provider has a typeface; otherwise the
                // TextView keeps its default one.
                fontProvider.typeface?.let { typeface = it }
                isSelected = selected
                if (selected) setBackgroundColor(ContextCompat.getColor(context, R.color.riotx_pill_background))
                setOnClickListener { listener?.didSelect(emoji, !selected) }
            }
            // Width 0 with weight 1 shares the row equally among all emojis; for example, 8 emojis
            // each get an eighth of the container width.
            holder.container.addView(textView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    class Holder : VectorEpoxyHolder() {
        val container by bind<LinearLayout>(R.id.quickReactionsContainer)
    }

    interface Listener {
        fun didSelect(emoji: String, selected: Boolean)
    }
}
