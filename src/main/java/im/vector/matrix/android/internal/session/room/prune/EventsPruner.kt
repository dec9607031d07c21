/*
 * Keeps a live Realm query on the stored redaction events. On each change it takes only the newly
 * inserted redactions, maps them to domain events, and hands them in one batch to the prune task
 * on the observer's coroutine scope. Changes that insert nothing launch no work.
 */
package im.vector.matrix.android.internal.session.room.prune

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.database.RealmLiveEntityObserver
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.query.whereType
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmConfiguration
import io.realm.RealmResults
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Watches the store for redactions as they come, and prunes the events they redact.
 */
internal class EventsPruner @Inject constructor(realmConfiguration: RealmConfiguration,
                                                private val pruneEventTask: PruneEventTask) :
        RealmLiveEntityObserver<EventEntity>(realmConfiguration) {

    /**
     * Only redaction events are queried, so every change set concerns redactions.
     */
    override val query = Monarchy.Query<EventEntity> { EventEntity.whereType(it, type = EventType.REDACTION) }

    override fun onChange(results: RealmResults<EventEntity>, changeSet: OrderedCollectionChangeSet) {
        // Only insertions count; each index is looked up in the new results and mapped to a domain
        // Event before the coroutine starts, because managed Realm objects stay bound to the
        // thread that read them.
        val insertedRedactions = changeSet.insertions.asSequence().mapNotNull { results[it]?.asDomain() }.toList()
        // No task is launched for changes that only modify or delete.
        if (insertedRedactions.isEmpty()) return
        observerScope.launch {
            pruneEventTask.execute(PruneEventTask.Params(insertedRedactions))
        }
    }
}
