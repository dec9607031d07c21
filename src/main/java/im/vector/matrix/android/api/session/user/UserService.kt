package im.vector.matrix.android.api.session.user

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.api.util.Cancelable

/**
 * The users that the session knows, the homeserver's user directory and the ignored users.
 */
interface UserService {

    /** The stored user, or null. */
    fun getUser(userId: String): User?

    fun getUserLive(userId: String): LiveData<User?>

    /** All stored users, but the session's own, by display name. */
    fun getUsersLive(): LiveData<List<User>>

    /** Searches the homeserver's user directory, leaving out [excludedUserIds]. */
    fun searchUsersDirectory(search: String, limit: Int, excludedUserIds: Set<String>, callback: MatrixCallback<List<User>>): Cancelable

    fun getIgnoredUsersLive(): LiveData<List<User>>

    /** Adds users to the ignored users of the account data. */
    fun ignoreUserIds(userIds: List<String>, callback: MatrixCallback<Unit>): Cancelable

    /** Removes users from the ignored users of the account data. */
    fun unIgnoreUserIds(userIds: List<String>, callback: MatrixCallback<Unit>): Cancelable
}
