package im.vector.matrix.android.api.session.room.typing

/**
 * Tells the room's members that the user is typing. Call [userIsTyping] on each key stroke and [userStopsTyping]
 * when the message is sent or the text cleared; the typing state also ends by itself after a while.
 */
interface TypingService {

    fun userIsTyping()

    fun userStopsTyping()
}
