package im.vector.riotx.features.reactions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** Shared by the emoji picker and its fragments: the emoji that the user picked, in the list or the search results. */
class EmojiChooserViewModel @Inject constructor() : ViewModel() {

    val navigateEvent = MutableLiveData<String>()

    var selectedReaction: String? = null

    fun onReactionSelected(reaction: String) {
        selectedReaction = reaction
        navigateEvent.value = reaction
    }
}
