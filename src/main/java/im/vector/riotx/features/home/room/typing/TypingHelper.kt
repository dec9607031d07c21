package im.vector.riotx.features.home.room.typing

import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The line that says who is typing in a room, from the ids of the members who type: their display names,
 * or how many they are beyond two.
 */
class TypingHelper @Inject constructor(private val session: Session,
                                       private val stringProvider: StringProvider) {

    fun getTypingMessage(typingUserIds: List<String>): String {
        val names = typingUserIds.map { userId -> session.getUser(userId)?.displayName?.takeIf { it.isNotBlank() } ?: userId }
        return when (names.size) {
            0    -> ""
            1    -> stringProvider.getString(R.string.room_one_user_is_typing, names[0])
            2    -> stringProvider.getString(R.string.room_two_users_are_typing, names[0], names[1])
            else -> stringProvider.getString(R.string.room_many_users_are_typing, names[0], names[1])
        }
    }
}
