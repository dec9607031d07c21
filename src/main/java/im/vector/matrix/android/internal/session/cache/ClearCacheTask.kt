/*
 * Empties a Realm database as a task: the interface fixes the task's types, and
 * RealmClearCacheTask does the work for whatever configuration it is given.
 */
package im.vector.matrix.android.internal.session.cache

import im.vector.matrix.android.internal.di.SessionDatabase
import im.vector.matrix.android.internal.task.Task
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject

internal interface ClearCacheTask : Task<Unit, Unit>

/** Deletes everything that the Realm of [realmConfiguration] holds. */
internal class RealmClearCacheTask @Inject constructor(@SessionDatabase private val realmConfiguration: RealmConfiguration) : ClearCacheTask {

    override suspend fun execute(params: Unit) {
        // use closes the Realm instance even when the transaction throws; deleteAll removes the
        // objects of every class in the Realm but leaves the file itself.
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.deleteAll() }
        }
    }
}
