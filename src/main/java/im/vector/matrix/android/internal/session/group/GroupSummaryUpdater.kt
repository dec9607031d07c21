/*
 * Watches every GroupEntity in the session's Realm and acts on the rows that each change set
 * inserts or modifies. Rows whose membership is LEAVE have their summaries deleted in an async
 * write. All other rows are passed, by group id, to a GetGroupDataWorker that needs a network
 * connection, so their summaries are fetched and stored.
 */
package im.vector.matrix.android.internal.session.group

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.RealmLiveEntityObserver
import im.vector.matrix.android.internal.database.model.GroupEntity
import im.vector.matrix.android.internal.database.model.GroupSummaryEntity
import im.vector.matrix.android.internal.database.model.GroupSummaryEntityFields
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults
import io.realm.kotlin.where
import javax.inject.Inject

/**
 * One unique work name is used for all group fetches, so requests queue behind each other instead
 * of running side by side.
 */
private const val GET_GROUP_DATA_WORKER = "GET_GROUP_DATA_WORKER"

/**
 * Follows the groups that the sync stores: fetches the data of the groups that the user is in or is invited to (in a
 * worker), and drops the summaries of the groups that the user has left.
 */
internal class GroupSummaryUpdater @Inject constructor(
        private val workManagerProvider: WorkManagerProvider,
        @SessionId private val sessionId: String,
        private val monarchy: Monarchy) : RealmLiveEntityObserver<GroupEntity>(monarchy.realmConfiguration) {

    override val query = Monarchy.Query { realm -> realm.where<GroupEntity>() }

    override fun onChange(results: RealmResults<GroupEntity>, changeSet: OrderedCollectionChangeSet) {
        // Only insertions and changes count, and the indexes refer to the new results. For
        // example, if group A is inserted while B moves to LEAVE, kept is [A] and left is [B]: A
        // is fetched and B's summary is deleted.
        val changed = (changeSet.insertions + changeSet.changes).map { results[it]!! }
        val (left, kept) = changed.partition { it.membership == Membership.LEAVE }
        if (kept.isNotEmpty()) {
            fetchGroupsData(kept.map { it.groupId })
        }
        if (left.isNotEmpty()) {
            deleteGroupSummaries(left.map { it.groupId })
        }
    }

    private fun fetchGroupsData(groupIds: List<String>) {
        val params = GetGroupDataWorker.Params(sessionId, groupIds)
        val request = OneTimeWorkRequest.Builder(GetGroupDataWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(WorkerParamsFactory.toData(params))
                .addTag(workManagerProvider.getTag())
                .build()
        // APPEND places this request after any pending one under the same name rather than
        // replacing it, so no batch of ids is dropped.
        workManagerProvider.workManager
                .beginUniqueWork(GET_GROUP_DATA_WORKER, ExistingWorkPolicy.APPEND, request)
                .enqueue()
    }

    private fun deleteGroupSummaries(groupIds: List<String>) {
        // The summaries are deleted in an async transaction, away from the thread that delivered
        // the change.
        monarchy.writeAsync { realm ->
            realm.where<GroupSummaryEntity>()
                    .`in`(GroupSummaryEntityFields.GROUP_ID, groupIds.toTypedArray())
                    .findAll()
                    .deleteAllFromRealm()
        }
    }
}
