package im.vector.riotx.features.autocomplete.command

import android.text.Spannable
import com.otaliastudios.autocomplete.AutocompletePolicy
import javax.inject.Inject

/** Suggests commands while the message is a `/` and a word, unless the composer edits or replies (then [enabled] is false). */
class CommandAutocompletePolicy @Inject constructor() : AutocompletePolicy {

    var enabled: Boolean = true

    override fun getQuery(text: Spannable): CharSequence = if (text.isNotEmpty()) text.substring(1) else text

    override fun onDismiss(text: Spannable) = Unit

    override fun shouldShowPopup(text: Spannable, cursorPos: Int): Boolean {
        return enabled && text.startsWith("/") && !text.contains(" ")
    }

    override fun shouldDismissPopup(text: Spannable, cursorPos: Int): Boolean = !shouldShowPopup(text, cursorPos)
}
