/*
 * Builds one Epoxy row for each search result, carrying the query, the current emoji font and the
 * click listener. It adds a no-result row when a non-blank query finds nothing.
 */
package im.vector.riotx.features.reactions

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/** The emojis that the search found. */
class EmojiSearchResultController @Inject constructor(private val stringProvider: StringProvider,
                                                      private val fontProvider: EmojiCompatFontProvider)
    : TypedEpoxyController<EmojiSearchResultViewState>() {

    var listener: ReactionClickListener? = null

    override fun buildModels(data: EmojiSearchResultViewState) {
        // A blank query also has no results but shows no message, since the activity shows the
        // grid instead at that point.
        if (data.results.isEmpty() && data.query.isNotBlank()) {
            NoResultItem_()
                    .id("no_result")
                    .text(stringProvider.getString(R.string.emoji_search_no_result))
                    .addTo(this)
        }
        // Each row is keyed by the emoji's name, which lets Epoxy match rows between one query and
        // the next.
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
