/*
 * Puts users, room members, rooms, groups and public rooms behind one sealed type with an id, a
 * name and an avatar url, so lists can show them alike. The extension functions at the end map
 * each source model onto its subclass, and getBestName picks the text to show.
 */
package im.vector.matrix.android.api.util

import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.matrix.android.api.session.user.model.User

/**
 * What the app's lists show of a user, a room or a group: its id, display name and avatar.
 */
sealed class MatrixItem(
        open val id: String,
        open val displayName: String?,
        open val avatarUrl: String?
) {
    data class UserItem(override val id: String,
                        override val displayName: String? = null,
                        override val avatarUrl: String? = null)
        : MatrixItem(id, displayName, avatarUrl)

    data class RoomItem(override val id: String,
                        override val displayName: String? = null,
                        override val avatarUrl: String? = null)
        : MatrixItem(id, displayName, avatarUrl)

    data class GroupItem(override val id: String,
                         override val displayName: String? = null,
                         override val avatarUrl: String? = null)
        : MatrixItem(id, displayName, avatarUrl)

    /** The display name, or the id when there is none. */
    fun getBestName(): String {
        return displayName?.takeIf { it.isNotBlank() } ?: id
    }
}

fun User.toMatrixItem() = MatrixItem.UserItem(userId, displayName, avatarUrl)

/**
 * Room members become UserItems too, so a member and a stored user with the same three fields
 * compare equal.
 */
fun RoomMemberSummary.toMatrixItem() = MatrixItem.UserItem(userId, displayName, avatarUrl)

fun RoomSummary.toMatrixItem() = MatrixItem.RoomItem(roomId, displayName, avatarUrl)

fun GroupSummary.toMatrixItem() = MatrixItem.GroupItem(groupId, displayName, avatarUrl)

/**
 * Public rooms give their name field as the display name.
 */
fun PublicRoom.toMatrixItem() = MatrixItem.RoomItem(roomId, name, avatarUrl)
