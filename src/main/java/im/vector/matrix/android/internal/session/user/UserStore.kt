/*
 * Writes a user row to Realm in a synchronous transaction, replacing any earlier row for the same
 * user.
 */
package im.vector.matrix.android.internal.session.user

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.UserEntity
import javax.inject.Inject

/** Where the sync stores the users that it meets. */
internal interface UserStore {
    fun createOrUpdate(userId: String, displayName: String? = null, avatarUrl: String? = null)
}

internal class RealmUserStore @Inject constructor(private val monarchy: Monarchy) : UserStore {

    override fun createOrUpdate(userId: String, displayName: String?, avatarUrl: String?) {
        monarchy.runTransactionSync {
            // Null names and avatars are stored as empty strings, and UserDataSource turns them
            // back into null when reading.
            it.insertOrUpdate(UserEntity(userId, displayName.orEmpty(), avatarUrl.orEmpty()))
        }
    }
}
