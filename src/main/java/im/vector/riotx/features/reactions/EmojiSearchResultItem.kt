/*
 * An Epoxy model for one search row. bind fills in the emoji, its name and its comma-joined
 * keywords, and sets the click that picks the emoji. Epoxy generates EmojiSearchResultItem_ from
 * the annotated attributes, and the controller sets those attributes.
 */
package im.vector.riotx.features.reactions

import android.graphics.Typeface
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.reactions.data.EmojiItem

/** An emoji found by the search: the emoji, its name and keywords; a click picks it. */
@EpoxyModelClass(layout = R.layout.item_emoji_result)
abstract class EmojiSearchResultItem : VectorEpoxyModel<EmojiSearchResultItem.Holder>() {

    @EpoxyAttribute
    lateinit var emojiItem: EmojiItem

    @EpoxyAttribute
    var currentQuery: String? = null

    @EpoxyAttribute
    var onClickListener: ReactionClickListener? = null

    @EpoxyAttribute
    var emojiTypeFace: Typeface? = null

    override fun bind(holder: Holder) {
        holder.emojiText.text = emojiItem.unicode
        // The row falls back to the default font until the emoji font has loaded.
        holder.emojiText.typeface = emojiTypeFace ?: Typeface.DEFAULT
        holder.emojiNameText.text = emojiItem.name
        // For example, the keywords ["face", "smile"] show as "face, smile".
        holder.emojiKeywordText.text = emojiItem.keywords.joinToString(", ")
        // The click is set on the row's whole view, not just the emoji text.
        holder.view.setOnClickListener { onClickListener?.onReactionSelected(emojiItem.unicode) }
    }

    class Holder : VectorEpoxyHolder() {
        val emojiText by bind<TextView>(R.id.item_emoji_tv)
        val emojiNameText by bind<TextView>(R.id.item_emoji_name)
        val emojiKeywordText by bind<TextView>(R.id.item_emoji_keyword)
    }
}
