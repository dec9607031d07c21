/*
 * Moves a room to the top of the breadcrumbs. It reads the current list from Realm, builds the new
 * order, and stores it locally through SaveBreadcrumbsTask. It then sends the list to the
 * homeserver as account data.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.BreadcrumbsEntity
import im.vector.matrix.android.internal.task.Task
import io.realm.kotlin.where
import javax.inject.Inject

// The longest breadcrumbs list that is kept
private const val MAX_BREADCRUMBS_ROOMS_NUMBER = 20

/** Puts a room that the user opened at the top of the breadcrumbs, here and on the homeserver. */
internal interface UpdateBreadcrumbsTask : Task<UpdateBreadcrumbsTask.Params, Unit> {
    data class Params(
            val newTopRoomId: String
    )
}

internal class DefaultUpdateBreadcrumbsTask @Inject constructor(
        private val saveBreadcrumbsTask: SaveBreadcrumbsTask,
        private val updateUserAccountDataTask: UpdateUserAccountDataTask,
        private val monarchy: Monarchy
) : UpdateBreadcrumbsTask {

    override suspend fun execute(params: UpdateBreadcrumbsTask.Params) {
        // The ids are copied into a plain list with toList while the Realm is open, so they can be
        // used after the block.
        var current: List<String> = emptyList()
        monarchy.doWithRealm { realm ->
            current = realm.where<BreadcrumbsEntity>().findFirst()?.recentRoomIds?.toList().orEmpty()
        }
        if (current.firstOrNull() == params.newTopRoomId) {
            // Already on top
            return
        }
        // The room is removed from its old place and put first, then the list is cut to 20: [!b,
        // !a, !c] with !a gives [!a, !b, !c].
        val newRecentRoomIds = (listOf(params.newTopRoomId) + (current - params.newTopRoomId)).take(MAX_BREADCRUMBS_ROOMS_NUMBER)
        // The local save comes before the request, so the new order is already stored if the
        // request then fails.
        saveBreadcrumbsTask.execute(SaveBreadcrumbsTask.Params(newRecentRoomIds))
        updateUserAccountDataTask.execute(UpdateUserAccountDataTask.BreadcrumbsParams(breadcrumbsContent = BreadcrumbsContent(newRecentRoomIds)))
    }
}
