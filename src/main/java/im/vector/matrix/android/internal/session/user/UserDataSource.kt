/*
 * Reads users from the Realm database through Monarchy, either once or as LiveData that follows
 * database changes. Each UserEntity is mapped to a User by asDomain, which turns stored empty
 * strings back into null.
 */
package im.vector.matrix.android.internal.session.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.internal.database.model.IgnoredUserEntity
import im.vector.matrix.android.internal.database.model.UserEntity
import im.vector.matrix.android.internal.database.model.UserEntityFields
import io.realm.Sort
import io.realm.kotlin.where
import javax.inject.Inject

/** Reads the users that the session stored. */
internal class UserDataSource @Inject constructor(private val monarchy: Monarchy) {

    fun getUser(userId: String): User? {
        return monarchy.fetchAllMappedSync(
                { it.where<UserEntity>().equalTo(UserEntityFields.USER_ID, userId) },
                { it.asDomain() }
        ).firstOrNull()
    }

    fun getUserLive(userId: String): LiveData<User?> {
        val liveData = monarchy.findAllMappedWithChanges(
                { it.where<UserEntity>().equalTo(UserEntityFields.USER_ID, userId) },
                { it.asDomain() }
        )
        // The query by id yields zero or one match, reduced to that user or null.
        return Transformations.map(liveData) { it.firstOrNull() }
    }

    /** All the users but [excludedUserId], by display name. */
    fun getUsersLive(excludedUserId: String? = null): LiveData<List<User>> {
        return monarchy.findAllMappedWithChanges(
                { realm ->
                    realm.where<UserEntity>()
                            .notEqualTo(UserEntityFields.USER_ID, excludedUserId ?: "")
                            .sort(UserEntityFields.DISPLAY_NAME, Sort.ASCENDING)
                },
                { it.asDomain() }
        )
    }

    /** The ignored users, with what the session knows of them. */
    fun getIgnoredUsersLive(): LiveData<List<User>> {
        val liveData = monarchy.findAllMappedWithChanges({ it.where<IgnoredUserEntity>() }, { it.userId })
        // The ignored ids are sorted, then each is looked up synchronously with getUser. An id
        // with no stored user still appears, as a User holding only its id.
        return Transformations.map(liveData) { userIds -> userIds.sorted().map { getUser(it) ?: User(it) } }
    }
}

/**
 * RealmUserStore stores absent names and avatars as empty strings, and takeIf maps them back to
 * null here.
 */
private fun UserEntity.asDomain() = User(
        userId = userId,
        displayName = displayName.takeIf { it.isNotEmpty() },
        avatarUrl = avatarUrl.takeIf { it.isNotEmpty() }
)
