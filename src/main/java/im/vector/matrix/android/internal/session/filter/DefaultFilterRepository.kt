package im.vector.matrix.android.internal.session.filter

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.FilterEntity
import im.vector.matrix.android.internal.database.model.FilterEntityFields
import io.realm.Realm
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import javax.inject.Inject

/**
 * Keeps the sync filter of the session in its Realm: its body, the room event filter for paginations,
 * and its id on the homeserver once uploaded.
 */
internal class DefaultFilterRepository @Inject constructor(private val monarchy: Monarchy) : FilterRepository {

    override suspend fun storeFilter(filter: Filter, roomEventFilter: RoomEventFilter): Boolean {
        val filterJson = filter.toJSONString()
        var changed = false
        monarchy.runTransactionSync { realm ->
            val filterEntity = realm.getOrCreateFilter()
            if (filterEntity.filterBodyJson != filterJson) {
                // A new filter: its former id on the homeserver is no longer good
                filterEntity.filterBodyJson = filterJson
                filterEntity.roomEventFilterJson = roomEventFilter.toJSONString()
                filterEntity.filterId = ""
                changed = true
            }
        }
        return changed
    }

    override suspend fun storeFilterId(filter: Filter, filterId: String) {
        val filterJson = filter.toJSONString()
        monarchy.runTransactionSync { realm ->
            // Only if the filter is still the one that was uploaded
            realm.where<FilterEntity>()
                    .equalTo(FilterEntityFields.FILTER_BODY_JSON, filterJson)
                    .findFirst()
                    ?.filterId = filterId
        }
    }

    override suspend fun getFilter(): String? {
        var result: String? = null
        monarchy.doWithRealm { realm ->
            result = realm.where<FilterEntity>().findFirst()?.let { entity ->
                entity.filterId.takeIf { it.isNotEmpty() } ?: entity.filterBodyJson.takeIf { it.isNotEmpty() }
            }
        }
        return result
    }

    override suspend fun getRoomFilter(): String? {
        var result: String? = null
        monarchy.doWithRealm { realm ->
            result = realm.where<FilterEntity>().findFirst()?.roomEventFilterJson?.takeIf { it.isNotEmpty() }
        }
        return result
    }

    private fun Realm.getOrCreateFilter() = where<FilterEntity>().findFirst() ?: createObject()
}
