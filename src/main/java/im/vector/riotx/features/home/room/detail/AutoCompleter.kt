/*
 * Attaches five suggestion popups to one composer edit text. Each popup is built from a policy
 * that decides when it opens, a presenter that lists the items, and a callback that writes the
 * picked item into the text. The command popup uses the injected policy, whose enabled flag the
 * special-mode methods flip. The other four open on a trigger character through CharPolicy and
 * share setupTrigger's replacement logic. setup has to run for any popup to exist, but the flag
 * can be flipped before or after it, since it lives on the same policy object.
 */
package im.vector.riotx.features.home.room.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.widget.EditText
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.AutocompletePresenter
import com.otaliastudios.autocomplete.CharPolicy
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandPresenter
import im.vector.riotx.features.autocomplete.command.CommandAutocompletePolicy
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiPresenter
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupPresenter
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomPresenter
import im.vector.riotx.features.command.Command
import im.vector.riotx.features.home.AvatarRenderer

/**
 * The composer's suggestions as the user types: commands after a leading `/`, the room's members after `@`, rooms after
 * `#`, communities after `+`, emojis after `:`. A picked suggestion replaces what was typed for it.
 */
class AutoCompleter @AssistedInject constructor(
        @Assisted val roomId: String,
        private val avatarRenderer: AvatarRenderer,
        private val commandAutocompletePolicy: CommandAutocompletePolicy,
        private val autocompleteCommandPresenter: AutocompleteCommandPresenter,
        private val autocompleteMemberPresenterFactory: AutocompleteMemberPresenter.Factory,
        private val autocompleteRoomPresenter: AutocompleteRoomPresenter,
        private val autocompleteGroupPresenter: AutocompleteGroupPresenter,
        private val autocompleteEmojiPresenter: AutocompleteEmojiPresenter
) {

    /**
     * Assisted injection: callers pass only the room id, and AutoCompleter_AssistedFactory
     * supplies every other constructor argument.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): AutoCompleter
    }

    /** No command is suggested while the composer edits, quotes or replies to a message. */
    fun enterSpecialMode() {
        commandAutocompletePolicy.enabled = false
    }

    /**
     * Turns command suggestions back on; the room screen calls this whenever its send mode is
     * regular again.
     */
    fun exitSpecialMode() {
        commandAutocompletePolicy.enabled = true
    }

    fun setup(editText: EditText) {
        // One white drawable is shared as the background of all five popups.
        val background = ColorDrawable(Color.WHITE)
        // A picked command replaces the composer's whole text with the command string and a space,
        // so anything typed before the slash is dropped.
        Autocomplete.on<Command>(editText)
                .with(commandAutocompletePolicy)
                .with(autocompleteCommandPresenter)
                .with(ELEVATION)
                .with(background)
                .with(callback { editable, command -> editable.replace(0, editable.length, "${command.command} ") })
                .build()
        // Each setup call makes a new member presenter for this room. A member is written by
        // display name, or by user id when the name is null or blank.
        setupTrigger(editText, '@', autocompleteMemberPresenterFactory.create(roomId), background) { member: RoomMemberSummary ->
            member.displayName?.takeIf { it.isNotBlank() } ?: member.userId
        }
        // A room is written as its canonical alias, else its room id.
        setupTrigger(editText, '#', autocompleteRoomPresenter, background) { room: RoomSummary -> room.canonicalAlias ?: room.roomId }
        setupTrigger(editText, '+', autocompleteGroupPresenter, background) { group: GroupSummary -> group.groupId }
        setupTrigger(editText, ':', autocompleteEmojiPresenter, background) { emoji: String -> emoji }
    }

    /** What follows [trigger], at the start of a word up to the cursor, shows [presenter]'s suggestions; a pick replaces it with its text. */
    private fun <T> setupTrigger(editText: EditText, trigger: Char, presenter: AutocompletePresenter<T>, background: ColorDrawable,
                                 textOf: (T) -> String) {
        Autocomplete.on<T>(editText)
                .with(CharPolicy(trigger))
                .with(presenter)
                .with(ELEVATION)
                .with(background)
                .with(callback { editable, item ->
                    val end = editText.selectionEnd.takeIf { it >= 0 } ?: editable.length
                    // Replaces the span from the last trigger before the cursor up to the cursor,
                    // trigger included. E.g. in 'hi @al' with the cursor at 6, '@' is found at 3,
                    // so 'hi ' is kept and followed by the item's text and a space. With no
                    // trigger before the cursor, start equals end and the text is inserted at the
                    // cursor.
                    val start = editable.lastIndexOf(trigger, end - 1).takeIf { it >= 0 } ?: end
                    editable.replace(start, end, "${textOf(item)} ")
                })
                .build()
    }

    /**
     * Every click runs insert and reports true; visibility changes are ignored.
     */
    private fun <T> callback(insert: (Editable, T) -> Unit) = object : AutocompleteCallback<T> {
        override fun onPopupItemClicked(editable: Editable, item: T): Boolean {
            insert(editable, item)
            return true
        }

        override fun onPopupVisibilityChanged(shown: Boolean) = Unit
    }

    companion object {
        private const val ELEVATION = 6f
    }
}
