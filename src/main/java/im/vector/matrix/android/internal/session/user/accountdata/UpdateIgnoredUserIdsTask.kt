/*
 * Changes the ignored users. It starts from the ids stored locally, removes those to unignore, and
 * adds those to ignore. It then sends the full new list to the homeserver as the ignored user list
 * account data, and stores it locally through SaveIgnoredUsersTask.
 */
package im.vector.matrix.android.internal.session.user.accountdata

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.accountdata.UserAccountDataTypes
import im.vector.matrix.android.internal.database.model.IgnoredUserEntity
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Adds users to and removes users from the ignored users, on the homeserver and here. */
internal interface UpdateIgnoredUserIdsTask : Task<UpdateIgnoredUserIdsTask.Params, Unit> {
    data class Params(
            val userIdsToIgnore: List<String> = emptyList(),
            val userIdsToUnIgnore: List<String> = emptyList()
    )
}

internal class DefaultUpdateIgnoredUserIdsTask @Inject constructor(private val accountDataApi: AccountDataAPI,
                                                                   private val monarchy: Monarchy,
                                                                   private val saveIgnoredUsersTask: SaveIgnoredUsersTask,
                                                                   @UserId private val userId: String,
                                                                   private val eventBus: EventBus) : UpdateIgnoredUserIdsTask {

    override suspend fun execute(params: UpdateIgnoredUserIdsTask.Params) {
        val ignoredUserIds = monarchy.fetchAllMappedSync({ it.where<IgnoredUserEntity>() }, { it.userId }).toMutableSet()
        val original = ignoredUserIds.toSet()
        // Removal runs before adding, so an id in both lists ends up ignored.
        ignoredUserIds.removeAll(params.userIdsToUnIgnore)
        ignoredUserIds.addAll(params.userIdsToIgnore)
        // The comparison is between sets, so ignoring an already ignored id or unignoring an
        // unknown one sends no request.
        if (original == ignoredUserIds) {
            // Nothing changes
            return
        }
        val list = ignoredUserIds.toList()
        // The whole list is sent, because the account data content replaces the earlier one. If
        // the request throws, the local list is left as it was.
        executeRequest<Unit>(eventBus) {
            apiCall = accountDataApi.setAccountData(userId, UserAccountDataTypes.TYPE_IGNORED_USER_LIST, IgnoredUsersContent.createWithUserIds(list))
        }
        // The sync would bring it too; store it now so that the change shows at once
        saveIgnoredUsersTask.execute(SaveIgnoredUsersTask.Params(list))
    }
}
