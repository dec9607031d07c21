package im.vector.riotx.features.home.room.typing

import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The line that says who else is typing in a room, from the ids of the members who type: their display
 * names, the first two of them beyond two; empty when only the user types.
 */
class TypingHelper @Inject constructor(private val session: Session,
                                       private val stringProvider: StringProvider) {

    fun getTypingMessage(typingUserIds: List<String>): String {
        val names = typingUserIds.filter { it != session.myUserId }.map { userId -> session.getUser(userId)?.displayName?.takeIf { it.isNotBlank() } ?: userId }
        return when (names.size) {
            0    -> ""
            1    -> stringProvider.getString(R.string.room_one_user_is_typing, names[0])
            2    -> stringProvider.getString(R.string.room_two_users_are_typing, names[0], names[1])
            else -> stringProvider.getString(R.string.room_many_users_are_typing, names[0], names[1])
        }
    }
}
