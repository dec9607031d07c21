/*
 * Turns emoji search results into EmojiSearchResultItem_ rows drawn with the emoji-compatible
 * typeface, and reports a tapped row's emoji string to listener.
 */
package im.vector.riotx.features.autocomplete.emoji

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import im.vector.riotx.features.reactions.EmojiSearchResultItem_
import im.vector.riotx.features.reactions.ReactionClickListener
import im.vector.riotx.features.reactions.data.EmojiItem
import javax.inject.Inject

class AutocompleteEmojiController @Inject constructor(private val fontProvider: EmojiCompatFontProvider) : TypedEpoxyController<List<EmojiItem>>() {

    var listener: AutocompleteClickListener<String>? = null

    override fun buildModels(data: List<EmojiItem>?) {
        // Only the first MAX (50) results become rows. A shorter list is shown whole, and a null
        // list shows none.
        data?.take(MAX)?.forEach { emojiItem ->
            EmojiSearchResultItem_()
                    .id(emojiItem.name)
                    .emojiItem(emojiItem)
                    .emojiTypeFace(fontProvider.typeface)
                    .onClickListener(object : ReactionClickListener {
                        // Forwards the string the row reports, not the EmojiItem, which is why
                        // listener is typed on String.
                        override fun onReactionSelected(reaction: String) {
                            listener?.onItemClick(reaction)
                        }
                    })
                    .addTo(this)
        }
    }

    companion object {
        private const val MAX = 50
    }
}
