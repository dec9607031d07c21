package im.vector.matrix.android.api.session.room.send

/**
 * A message being composed in a room: a new message, or an edit of, a quote of or a reply to an event.
 */
sealed class UserDraft(open val text: String) {
    data class REGULAR(override val text: String) : UserDraft(text)
    data class EDIT(val linkedEventId: String, override val text: String) : UserDraft(text)
    data class QUOTE(val linkedEventId: String, override val text: String) : UserDraft(text)
    data class REPLY(val linkedEventId: String, override val text: String) : UserDraft(text)
}
