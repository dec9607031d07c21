/*
 * Persists scalar tokens in Realm through Monarchy, keyed by integration manager URL. Reads go
 * through doWithRealm, while writes and deletions run in synchronous transactions, so a read right
 * after a write sees it.
 */
package im.vector.matrix.android.internal.session.widgets.token

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.ScalarTokenEntity
import im.vector.matrix.android.internal.database.model.ScalarTokenEntityFields
import io.realm.kotlin.where
import javax.inject.Inject

/** The scalar tokens of the session, by the rest url of their integration manager. */
internal class ScalarTokenStore @Inject constructor(private val monarchy: Monarchy) {

    fun getToken(apiUrl: String): String? {
        // The block writes to this local, and only the string is taken out of the Realm object.
        var token: String? = null
        monarchy.doWithRealm { realm ->
            token = realm.where<ScalarTokenEntity>().equalTo(ScalarTokenEntityFields.SERVER_URL, apiUrl).findFirst()?.token
        }
        return token
    }

    fun setToken(apiUrl: String, token: String) {
        // runTransactionSync blocks until the write is committed.
        monarchy.runTransactionSync { it.insertOrUpdate(ScalarTokenEntity(apiUrl, token)) }
    }

    fun clearToken(apiUrl: String) {
        monarchy.runTransactionSync {
            // Deletes every row for the URL. When there is none, nothing changes.
            it.where<ScalarTokenEntity>().equalTo(ScalarTokenEntityFields.SERVER_URL, apiUrl).findAll().deleteAllFromRealm()
        }
    }
}
