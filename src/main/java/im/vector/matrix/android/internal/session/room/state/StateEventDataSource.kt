/*
 * Reads the current state events of a room from the Realm store, either once or as LiveData. The
 * one-off reads open their own Realm instance, which use closes afterwards, and they map entities
 * to domain events while it is still open. Entities whose root event is missing are dropped, so
 * callers get only complete events.
 */
package im.vector.matrix.android.internal.session.room.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.util.Optional
import im.vector.matrix.android.api.util.toOptional
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.CurrentStateEventEntity
import im.vector.matrix.android.internal.database.query.whereStateKey
import im.vector.matrix.android.internal.database.query.whereType
import io.realm.Realm
import javax.inject.Inject

/** The current state events of the rooms, from the store. */
internal class StateEventDataSource @Inject constructor(private val monarchy: Monarchy) {

    /**
     * Returns null when no state event of this type and state key is stored, or when its root is
     * missing.
     */
    fun getStateEvent(roomId: String, eventType: String, stateKey: String): Event? {
        // Mapping happens inside use because Realm objects are no longer valid once the instance
        // is closed.
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            CurrentStateEventEntity.whereStateKey(realm, roomId, eventType, stateKey).findFirst()?.root?.asDomain()
        }
    }

    /**
     * The list follows the set's order, one type after another; a type with nothing stored adds
     * nothing.
     */
    fun getStateEvents(roomId: String, eventTypes: Set<String>): List<Event> {
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            eventTypes.flatMap { type -> CurrentStateEventEntity.whereType(realm, roomId, type).findAll().mapNotNull { it.root?.asDomain() } }
        }
    }

    /**
     * Monarchy re-runs the query and mapping on each change, so the LiveData follows the stored
     * state.
     */
    fun getStateEventLive(roomId: String, eventType: String, stateKey: String): LiveData<Optional<Event>> {
        val liveData = monarchy.findAllMappedWithChanges(
                { realm -> CurrentStateEventEntity.whereStateKey(realm, roomId, eventType, stateKey) },
                { it.root?.asDomain() }
        )
        // Several rows may match, but only the first is kept; no rows gives an empty Optional.
        return Transformations.map(liveData) { results ->
            results.firstOrNull().toOptional()
        }
    }
}
