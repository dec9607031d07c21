/*
 * Replaces the locally stored ignored users with a given list inside one Realm transaction, so
 * readers see either the old list or the new one.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.IgnoredUserEntity
import im.vector.matrix.android.internal.task.Task
import io.realm.kotlin.where
import javax.inject.Inject

/** Stores the ignored users in place of the former ones. */
internal interface SaveIgnoredUsersTask : Task<SaveIgnoredUsersTask.Params, Unit> {
    data class Params(
            val userIds: List<String>
    )
}

internal class DefaultSaveIgnoredUsersTask @Inject constructor(private val monarchy: Monarchy) : SaveIgnoredUsersTask {

    override suspend fun execute(params: SaveIgnoredUsersTask.Params) {
        monarchy.runTransactionSync { realm ->
            realm.where<IgnoredUserEntity>().findAll().deleteAllFromRealm()
            params.userIds.forEach { realm.insert(IgnoredUserEntity(it)) }
        }
    }
}
