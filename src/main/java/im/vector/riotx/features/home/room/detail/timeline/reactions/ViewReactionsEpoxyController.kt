/*
 * Turns the reactions state into rows. A loaded list gives one row per reaction, a failure gives a
 * single error row, and any other state gives a loading row.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.riotx.EmojiCompatWrapper
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/** A row for each reaction to the message. */
class ViewReactionsEpoxyController @Inject constructor(private val stringProvider: StringProvider,
                                                       private val emojiCompatWrapper: EmojiCompatWrapper)
    : TypedEpoxyController<DisplayReactionsViewState>() {

    override fun buildModels(state: DisplayReactionsViewState) {
        // Uninitialized and Loading both fall to the else branch, and an empty Success list adds
        // no rows at all. Rows are keyed by the reaction's event id so Epoxy can match them across
        // updates. Each key passes through emojiCompatWrapper before display.
        when (val reactions = state.mapReactionKeyToMemberList) {
            is Success    -> reactions().forEach { reaction ->
                ReactionInfoSimpleItem_()
                        .id(reaction.eventId)
                        .reactionKey(emojiCompatWrapper.safeEmojiSpanify(reaction.reactionKey))
                        .authorDisplayName(reaction.authorName)
                        .timeStamp(reaction.timestamp)
                        .addTo(this)
            }
            is Fail       -> NoResultItem_()
                    .id("error")
                    .text(stringProvider.getString(R.string.unknown_error))
                    .addTo(this)
            else          -> LoadingItem_()
                    .id("loading")
                    .addTo(this)
        }
    }
}
