/*
 * Persists the single pending login or registration in the auth Realm database. Each call opens
 * its own Realm instance and closes it when done.
 */
package im.vector.matrix.android.internal.auth.db

import im.vector.matrix.android.internal.auth.PendingSessionStore
import im.vector.matrix.android.internal.di.AuthDatabase
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import javax.inject.Inject

internal class RealmPendingSessionStore @Inject constructor(private val mapper: PendingSessionMapper,
                                                            @AuthDatabase
                                                            private val realmConfiguration: RealmConfiguration
) : PendingSessionStore {

    override fun savePendingSessionData(pendingSessionData: PendingSessionData) {
        val entity = mapper.map(pendingSessionData) ?: return
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                // Clearing before inserting, in one transaction, keeps at most one pending entity,
                // so findFirst below reads the one last saved.
                it.delete(PendingSessionEntity::class.java)
                it.insert(entity)
            }
        }
    }

    override fun getPendingSessionData(): PendingSessionData? {
        // The entity is mapped inside use, while the Realm is still open, because Realm objects
        // cannot be read after it closes.
        return Realm.getInstance(realmConfiguration).use { realm ->
            mapper.map(realm.where<PendingSessionEntity>().findFirst())
        }
    }

    override fun delete() {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.delete(PendingSessionEntity::class.java) }
        }
    }
}
