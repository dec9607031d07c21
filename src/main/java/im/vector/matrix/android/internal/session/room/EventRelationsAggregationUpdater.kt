/*
 * Starts relation aggregation for new events. As a RealmLiveEntityObserver it watches EventEntity
 * rows of message, reaction or encrypted type. On each change it passes only the newly inserted
 * rows, as domain events, to EventRelationsAggregationTask together with the session user's id.
 * Modified or deleted rows are never passed on.
 */
package im.vector.matrix.android.internal.session.room

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.database.RealmLiveEntityObserver
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.EventEntityFields
import im.vector.matrix.android.internal.di.UserId
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.kotlin.where
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Watches the store for new messages and reactions, clear or encrypted (remote ones and local echoes), and aggregates those that relate to
 * another event on it.
 */
internal class EventRelationsAggregationUpdater @Inject constructor(realmConfiguration: RealmConfiguration,
                                                                    @UserId private val userId: String,
                                                                    private val task: EventRelationsAggregationTask) :
        RealmLiveEntityObserver<EventEntity>(realmConfiguration) {

    override val query = Monarchy.Query<EventEntity> {
        it.where<EventEntity>().`in`(EventEntityFields.TYPE, arrayOf(EventType.MESSAGE, EventType.REACTION, EventType.ENCRYPTED))
    }

    override fun onChange(results: RealmResults<EventEntity>, changeSet: OrderedCollectionChangeSet) {
        // Insertions are indices into results. They are read and converted to domain Events inside
        // this callback, so the task gets plain objects rather than live Realm rows; indices with
        // no row are dropped.
        val insertedDomains = changeSet.insertions.asSequence().mapNotNull { results[it]?.asDomain() }.toList()
        // A change with no insertions starts no work.
        if (insertedDomains.isEmpty()) return
        // The task runs in observerScope, not in this callback, and writes through its own
        // transaction.
        observerScope.launch {
            task.execute(EventRelationsAggregationTask.Params(insertedDomains, userId))
        }
    }
}
