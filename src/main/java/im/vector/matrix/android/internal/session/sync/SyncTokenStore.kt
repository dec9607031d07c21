package im.vector.matrix.android.internal.session.sync

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.SyncEntity
import io.realm.Realm
import io.realm.kotlin.where
import javax.inject.Inject

/** The "since" token of the session's next /sync. */
internal class SyncTokenStore @Inject constructor(private val monarchy: Monarchy) {

    fun getLastToken(): String? {
        return Realm.getInstance(monarchy.realmConfiguration).use {
            it.where<SyncEntity>().findFirst()?.nextBatch
        }
    }

    /** Saved in the transaction that stores the sync response, so the token never runs ahead of the store. */
    fun saveToken(realm: Realm, token: String?) {
        realm.insertOrUpdate(SyncEntity(token))
    }
}
