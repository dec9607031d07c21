/*
 * Serves user lookups and the ignore list. Reads go straight to UserDataSource and return its
 * results or LiveData unchanged. The directory search and the ignore and unignore changes run as
 * tasks on the task executor. Each reports to the caller's callback and returns a Cancelable.
 */
package im.vector.matrix.android.internal.session.user

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.user.UserService
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.session.user.accountdata.UpdateIgnoredUserIdsTask
import im.vector.matrix.android.internal.session.user.model.SearchUserTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import javax.inject.Inject

internal class DefaultUserService @Inject constructor(private val userDataSource: UserDataSource,
                                                      private val searchUserTask: SearchUserTask,
                                                      private val updateIgnoredUserIdsTask: UpdateIgnoredUserIdsTask,
                                                      private val taskExecutor: TaskExecutor) : UserService {

    override fun getUser(userId: String): User? {
        return userDataSource.getUser(userId)
    }

    override fun getUserLive(userId: String): LiveData<User?> {
        return userDataSource.getUserLive(userId)
    }

    override fun getUsersLive(): LiveData<List<User>> {
        return userDataSource.getUsersLive()
    }

    /**
     * The task's parameters are built in the order limit, search, excluded ids, which differs from
     * this method's own parameter order.
     */
    override fun searchUsersDirectory(search: String,
                                      limit: Int,
                                      excludedUserIds: Set<String>,
                                      callback: MatrixCallback<List<User>>): Cancelable {
        return searchUserTask
                .configureWith(SearchUserTask.Params(limit, search, excludedUserIds)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun getIgnoredUsersLive(): LiveData<List<User>> {
        return userDataSource.getIgnoredUsersLive()
    }

    /**
     * The ids are copied with toList, so later changes to the caller's list do not reach the
     * queued task.
     */
    override fun ignoreUserIds(userIds: List<String>, callback: MatrixCallback<Unit>): Cancelable {
        return updateIgnoredUserIdsTask
                .configureWith(UpdateIgnoredUserIdsTask.Params(userIdsToIgnore = userIds.toList())) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * Unignoring ids that are not ignored leaves the set unchanged, so the task returns without
     * sending a request.
     */
    override fun unIgnoreUserIds(userIds: List<String>, callback: MatrixCallback<Unit>): Cancelable {
        return updateIgnoredUserIdsTask
                .configureWith(UpdateIgnoredUserIdsTask.Params(userIdsToUnIgnore = userIds.toList())) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
