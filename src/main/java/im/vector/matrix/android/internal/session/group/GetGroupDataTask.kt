/*
 * For each group id, fetches the summary, rooms and users with three requests and writes one
 * GroupSummaryEntity from their answers. Groups are handled one after another. The first failing
 * request throws out of execute, so groups earlier in the list stay stored and later ones are not
 * fetched.
 */
package im.vector.matrix.android.internal.session.group

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.GroupEntity
import im.vector.matrix.android.internal.database.model.GroupEntityFields
import im.vector.matrix.android.internal.database.model.GroupSummaryEntity
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import io.realm.RealmList
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Fetches the profile, rooms and users of groups and stores their summaries. */
internal interface GetGroupDataTask : Task<GetGroupDataTask.Params, Unit> {
    data class Params(val groupIds: List<String>)
}

internal class DefaultGetGroupDataTask @Inject constructor(
        private val groupAPI: GroupAPI,
        private val monarchy: Monarchy,
        private val eventBus: EventBus
) : GetGroupDataTask {

    override suspend fun execute(params: GetGroupDataTask.Params) {
        params.groupIds.forEach { groupId ->
            val summary = executeRequest<GroupSummaryResponse>(eventBus) { apiCall = groupAPI.getSummary(groupId) }
            val rooms = executeRequest<GroupChunk<GroupRoom>>(eventBus) { apiCall = groupAPI.getRooms(groupId) }
            val users = executeRequest<GroupChunk<GroupUser>>(eventBus) { apiCall = groupAPI.getUsers(groupId) }
            monarchy.runTransactionSync { realm ->
                val membership = realm.where<GroupEntity>().equalTo(GroupEntityFields.GROUP_ID, groupId).findFirst()?.membership
                // Missing profile fields are stored as empty strings, and the room and user ids
                // come only from the fresh answers. With no GroupEntity, the membership is left at
                // the entity's default.
                realm.insertOrUpdate(GroupSummaryEntity(
                        groupId = groupId,
                        displayName = summary.profile?.name.orEmpty(),
                        shortDescription = summary.profile?.shortDescription.orEmpty(),
                        avatarUrl = summary.profile?.avatarUrl.orEmpty(),
                        roomIds = RealmList<String>().apply { addAll(rooms.chunk.map { it.roomId }) },
                        userIds = RealmList<String>().apply { addAll(users.chunk.map { it.userId }) }
                ).also { entity -> membership?.let { entity.membership = it } })
            }
        }
    }
}
