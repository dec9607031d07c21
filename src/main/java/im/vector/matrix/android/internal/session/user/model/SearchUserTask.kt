/*
 * Searches the homeserver's user directory and drops users the caller wants left out. The search
 * text and limit go to SearchUserAPI. The users in the response are filtered by id and mapped to
 * the API's User model.
 */
package im.vector.matrix.android.internal.session.user.model

import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.user.SearchUserAPI
import im.vector.matrix.android.internal.session.user.SearchUsersParams
import im.vector.matrix.android.internal.session.user.SearchUsersResponse
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface SearchUserTask : Task<SearchUserTask.Params, List<User>> {
    /**
     * The server applies limit and search. The task applies excludedUserIds afterwards, and an
     * empty set keeps every result.
     */
    data class Params(
            val limit: Int,
            val search: String,
            val excludedUserIds: Set<String>
    )
}

internal class DefaultSearchUserTask @Inject constructor(private val searchUserAPI: SearchUserAPI,
                                                         private val eventBus: EventBus) : SearchUserTask {

    override suspend fun execute(params: SearchUserTask.Params): List<User> {
        val response = executeRequest<SearchUsersResponse>(eventBus) {
            apiCall = searchUserAPI.searchUsers(SearchUsersParams(params.search, params.limit))
        }
        // Exclusion comes after the server's limit, so fewer than limit users can come back. With
        // limit 10 and 3 of the 10 results excluded, 7 are returned.
        return response.users
                .filter { it.userId !in params.excludedUserIds }
                .map { User(it.userId, it.displayName, it.avatarUrl) }
    }
}
