/*
 * Writes the breadcrumbs, the list of recent rooms, into Realm in one transaction. The list itself
 * goes on the single BreadcrumbsEntity. Each listed room's summary gets its index in that list,
 * after all earlier indexes are reset to NOT_IN_BREADCRUMBS.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.BreadcrumbsEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntityFields
import im.vector.matrix.android.internal.task.Task
import io.realm.RealmList
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import javax.inject.Inject

/** Stores the breadcrumbs, and the place of each room in them on its summary. */
internal interface SaveBreadcrumbsTask : Task<SaveBreadcrumbsTask.Params, Unit> {
    data class Params(
            val recentRoomIds: List<String>
    )
}

internal class DefaultSaveBreadcrumbsTask @Inject constructor(private val monarchy: Monarchy) : SaveBreadcrumbsTask {

    override suspend fun execute(params: SaveBreadcrumbsTask.Params) {
        monarchy.runTransactionSync { realm ->
            val entity = realm.where<BreadcrumbsEntity>().findFirst() ?: realm.createObject()
            // An unchanged list ends the transaction early, so no summary is rewritten.
            if (entity.recentRoomIds.toList() == params.recentRoomIds) return@runTransactionSync
            entity.recentRoomIds = RealmList<String>().apply { addAll(params.recentRoomIds) }
            // Every summary that had an index is cleared first, so a room dropped from the list
            // loses its old position.
            realm.where<RoomSummaryEntity>()
                    .greaterThan(RoomSummaryEntityFields.BREADCRUMBS_INDEX, RoomSummaryEntity.NOT_IN_BREADCRUMBS)
                    .findAll()
                    .forEach { it.breadcrumbsIndex = RoomSummaryEntity.NOT_IN_BREADCRUMBS }
            // Each room's position becomes its index, so [!a, !b] gives !a index 0 and !b index 1.
            // Ids with no local summary are skipped.
            params.recentRoomIds.forEachIndexed { index, roomId ->
                realm.where<RoomSummaryEntity>()
                        .equalTo(RoomSummaryEntityFields.ROOM_ID, roomId)
                        .findFirst()
                        ?.breadcrumbsIndex = index
            }
        }
    }
}
