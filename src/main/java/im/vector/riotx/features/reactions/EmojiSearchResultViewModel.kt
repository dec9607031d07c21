/*
 * Holds the picker's search state, the query and the emojis found, and rebuilds it on each
 * UpdateQuery. The activity sends a query on each keystroke, and the results fragment draws each
 * new state. MvRx creates the view model through the companion factory, which takes the assisted
 * factory from the hosting EmojiReactionPickerActivity, so MvRx can create it only inside that
 * activity.
 */
package im.vector.riotx.features.reactions

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.riotx.core.platform.EmptyViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.features.reactions.data.EmojiDataSource
import im.vector.riotx.features.reactions.data.EmojiItem

data class EmojiSearchResultViewState(
        val query: String = "",
        val results: List<EmojiItem> = emptyList()
) : MvRxState

sealed class EmojiSearchAction : VectorViewModelAction {
    data class UpdateQuery(val queryString: String) : EmojiSearchAction()
}

/** The emojis whose name or a keyword holds what the user types in the picker's search. */
class EmojiSearchResultViewModel @AssistedInject constructor(@Assisted initialState: EmojiSearchResultViewState,
                                                             private val dataSource: EmojiDataSource)
    : VectorViewModel<EmojiSearchResultViewState, EmojiSearchAction, EmptyViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: EmojiSearchResultViewState): EmojiSearchResultViewModel
    }

    companion object : MvRxViewModelFactory<EmojiSearchResultViewModel, EmojiSearchResultViewState> {

        override fun create(viewModelContext: ViewModelContext, state: EmojiSearchResultViewState): EmojiSearchResultViewModel? {
            // The cast fails for a fragment-scoped context, so the view model has to be requested
            // with activity scope, as both the activity and the results fragment do.
            val activity: EmojiReactionPickerActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.emojiSearchResultViewModelFactory.create(state)
        }
    }

    override fun handle(action: EmojiSearchAction) {
        when (action) {
            is EmojiSearchAction.UpdateQuery -> setState {
                // A blank query, such as "  ", skips the data source and empties the results. Any
                // other query is passed to filterWith to pick the matches.
                copy(query = action.queryString, results = if (action.queryString.isBlank()) emptyList() else dataSource.filterWith(action.queryString))
            }
        }
    }
}
