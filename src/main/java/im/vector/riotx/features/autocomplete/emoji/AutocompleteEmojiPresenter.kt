/*
 * Supplies the popup list for emoji. Each query goes to EmojiDataSource.filterWith, and the
 * results go to the controller, whose adapter backs the popup. A tap returns the chosen emoji
 * string through onItemClick to dispatchClick.
 */
package im.vector.riotx.features.autocomplete.emoji

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import im.vector.riotx.features.autocomplete.AutocompleteClickListener
import im.vector.riotx.features.reactions.data.EmojiDataSource
import javax.inject.Inject

/** The emojis whose name or a keyword holds what follows the `:`. */
class AutocompleteEmojiPresenter @Inject constructor(context: Context,
                                                     private val emojiDataSource: EmojiDataSource,
                                                     private val controller: AutocompleteEmojiController
) : RecyclerViewPresenter<String>(context), AutocompleteClickListener<String> {

    init {
        controller.listener = this
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> = controller.adapter

    override fun onItemClick(t: String) {
        dispatchClick(t)
    }

    override fun onQuery(query: CharSequence?) {
        // An empty or null query clears the list instead of listing every emoji; any other text is
        // searched as a String.
        controller.setData(if (query.isNullOrEmpty()) emptyList() else emojiDataSource.filterWith(query.toString()))
    }
}
