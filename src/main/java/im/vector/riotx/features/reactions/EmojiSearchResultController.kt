package im.vector.riotx.features.reactions

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/** The emojis that the search found. */
class EmojiSearchResultController @Inject constructor(private val stringProvider: StringProvider,
                                                      private val fontProvider: EmojiCompatFontProvider)
    : TypedEpoxyController<EmojiSearchResultViewState>() {

    var listener: ReactionClickListener? = null

    override fun buildModels(data: EmojiSearchResultViewState) {
        data.results.forEach { emojiItem ->
            EmojiSearchResultItem_()
                    .id(emojiItem.name)
                    .emojiItem(emojiItem)
                    .emojiTypeFace(fontProvider.typeface)
                    .currentQuery(data.query)
                    .onClickListener(listener)
                    .addTo(this)
        }
    }
}
