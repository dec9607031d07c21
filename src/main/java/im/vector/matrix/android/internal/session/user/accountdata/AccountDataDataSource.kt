/*
 * Queries the stored account data events from Realm by type, once or as LiveData, and maps each
 * entity with AccountDataMapper. All three reads share one query builder, so they filter in the
 * same way.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import androidx.lifecycle.LiveData
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.database.model.UserAccountDataEntity
import im.vector.matrix.android.internal.database.model.UserAccountDataEntityFields
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where
import javax.inject.Inject

/** Reads the user's account data events that the sync stored. */
internal class AccountDataDataSource @Inject constructor(private val monarchy: Monarchy,
                                                         private val accountDataMapper: AccountDataMapper) {

    fun getAccountDataEvent(type: String): UserAccountDataEvent? {
        // If several stored events match the type, the first one the query returns is used.
        return getAccountDataEvents(setOf(type)).firstOrNull()
    }

    fun getAccountDataEvents(types: Set<String>): List<UserAccountDataEvent> {
        return monarchy.fetchAllMappedSync({ accountDataEventsQuery(it, types) }, accountDataMapper::map)
    }

    fun getLiveAccountDataEvents(types: Set<String>): LiveData<List<UserAccountDataEvent>> {
        return monarchy.findAllMappedWithChanges({ accountDataEventsQuery(it, types) }, accountDataMapper::map)
    }

    private fun accountDataEventsQuery(realm: Realm, types: Set<String>): RealmQuery<UserAccountDataEntity> {
        val query = realm.where<UserAccountDataEntity>()
        // An empty type set adds no filter, so every stored account data event is returned.
        if (types.isNotEmpty()) {
            query.`in`(UserAccountDataEntityFields.TYPE, types.toTypedArray())
        }
        return query
    }
}
