/*
 * Keeps the identity server settings and the pending third-party id bindings in a Realm opened
 * from the injected configuration. Each method opens its own Realm instance and closes it through
 * use, and reads copy entity fields into plain data classes before the Realm closes. Writes run
 * inside executeTransaction. The three settings setters share update, which edits the first
 * settings row or creates it, so at most one row exists. Pending bindings are keyed by a string
 * that joins the medium and the value of the third-party id.
 */
package im.vector.matrix.android.internal.session.identity.db

import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.internal.di.IdentityDatabase
import im.vector.matrix.android.internal.session.identity.data.IdentityData
import im.vector.matrix.android.internal.session.identity.data.IdentityPendingBinding
import im.vector.matrix.android.internal.session.identity.data.IdentityStore
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import javax.inject.Inject

internal class RealmIdentityStore @Inject constructor(
        @IdentityDatabase private val realmConfiguration: RealmConfiguration
) : IdentityStore {

    /**
     * Returns null when no settings row was ever written. The algorithm list is copied with toList
     * so that it can still be read after the Realm is closed.
     */
    override fun getIdentityData(): IdentityData? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            realm.where<IdentityDataEntity>().findFirst()?.let {
                IdentityData(it.identityServerUrl, it.token, it.hashLookupPepper, it.hashLookupAlgorithm.toList())
            }
        }
    }

    override fun setUrl(url: String?) = update { entity ->
        if (entity.identityServerUrl != url) {
            entity.identityServerUrl = url
            entity.token = null
            entity.hashLookupPepper = null
            entity.hashLookupAlgorithm = RealmList()
        }
    }

    override fun setToken(token: String?) = update { it.token = token }

    override fun setHashDetails(pepper: String, algorithms: List<String>) = update {
        it.hashLookupPepper = pepper
        it.hashLookupAlgorithm = RealmList<String>().apply { addAll(algorithms) }
    }

    /**
     * Runs block on the single settings row inside a transaction and creates the row first when
     * none exists, so setToken or setHashDetails still works before any setUrl.
     */
    private fun update(block: (IdentityDataEntity) -> Unit) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                block(it.where<IdentityDataEntity>().findFirst() ?: it.createObject())
            }
        }
    }

    override fun storePendingBinding(threePid: ThreePid, data: IdentityPendingBinding) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                // insertOrUpdate replaces any earlier binding under the same key, so a new request
                // for one id overwrites its former secret, attempt count and sid.
                it.insertOrUpdate(IdentityPendingBindingEntity(threePid.toKey(), data.clientSecret, data.sendAttempt, data.sid))
            }
        }
    }

    override fun getPendingBinding(threePid: ThreePid): IdentityPendingBinding? {
        return Realm.getInstance(realmConfiguration).use { realm ->
            realm.where<IdentityPendingBindingEntity>()
                    .equalTo(IdentityPendingBindingEntityFields.THREE_PID, threePid.toKey())
                    .findFirst()
                    ?.let { IdentityPendingBinding(it.clientSecret, it.sendAttempt, it.sid) }
        }
    }

    override fun deletePendingBinding(threePid: ThreePid) {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                it.where<IdentityPendingBindingEntity>()
                        .equalTo(IdentityPendingBindingEntityFields.THREE_PID, threePid.toKey())
                        .findAll()
                        .deleteAllFromRealm()
            }
        }
    }

    /**
     * Joins the medium and the value with a colon, so the same address under two media gives two
     * separate keys.
     */
    private fun ThreePid.toKey() = "$medium:$value"
}
