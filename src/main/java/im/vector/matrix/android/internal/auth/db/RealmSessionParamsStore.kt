/*
 * Stores session params in the auth Realm database, one entity per session id, opening and closing
 * a Realm for each call. Reads are mapped before the Realm closes, and writes run in a
 * transaction; updates to a single session go through find, so an unknown session id makes them do
 * nothing.
 */
package im.vector.matrix.android.internal.auth.db

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.auth.data.sessionId
import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.di.AuthDatabase
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import javax.inject.Inject

internal class RealmSessionParamsStore @Inject constructor(private val mapper: SessionParamsMapper,
                                                           @AuthDatabase
                                                           private val realmConfiguration: RealmConfiguration
) : SessionParamsStore {

    /**
     * Takes the last entity in the order findAll returns; null when there are none or when that
     * entity fails to decode.
     */
    override fun getLast(): SessionParams? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            realm.where<SessionParamsEntity>().findAll().lastOrNull()?.let { mapper.map(it) }
        }
    }

    override fun get(sessionId: String): SessionParams? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            mapper.map(find(realm, sessionId))
        }
    }

    /**
     * Entities whose JSON fails to decode are skipped, not reported.
     */
    override fun getAll(): List<SessionParams> {
        return Realm.getInstance(realmConfiguration).use { realm ->
            realm.where<SessionParamsEntity>().findAll().mapNotNull { mapper.map(it) }
        }
    }

    /**
     * insertOrUpdate works on the sessionId primary key, so saving the same session again replaces
     * its row.
     */
    override fun save(sessionParams: SessionParams) {
        val entity = mapper.map(sessionParams) ?: return
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.insertOrUpdate(entity) }
        }
    }

    override fun setTokenInvalid(sessionId: String) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                find(it, sessionId)?.isTokenValid = false
            }
        }
    }

    /**
     * Only the credentials JSON and the validity flag change; the stored homeserver config and
     * user id column are kept.
     */
    override fun updateCredentials(newCredentials: Credentials) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                find(it, newCredentials.sessionId())?.apply {
                    credentialsJson = mapper.toJson(newCredentials)
                    isTokenValid = true
                }
            }
        }
    }

    override fun delete(sessionId: String) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                find(it, sessionId)?.deleteFromRealm()
            }
        }
    }

    override fun deleteAll() {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.delete(SessionParamsEntity::class.java) }
        }
    }

    /**
     * Looks up by the primary key; callers pass the Realm they opened, and writes must pass the
     * transaction's Realm.
     */
    private fun find(realm: Realm, sessionId: String): SessionParamsEntity? {
        return realm.where<SessionParamsEntity>()
                .equalTo(SessionParamsEntityFields.SESSION_ID, sessionId)
                .findFirst()
    }
}
