/*
 * Changes the signed-in user's password: the task takes the current and new passwords, adds the
 * session's user id, and sends the resulting body through AccountAPI.
 */
package im.vector.matrix.android.internal.session.account

import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface ChangePasswordTask : Task<ChangePasswordTask.Params, Unit> {
    data class Params(
            val password: String,
            val newPassword: String
    )
}

internal class DefaultChangePasswordTask @Inject constructor(
        private val accountAPI: AccountAPI,
        private val eventBus: EventBus,
        @UserId private val userId: String
) : ChangePasswordTask {

    override suspend fun execute(params: ChangePasswordTask.Params) {
        val changePasswordParams = ChangePasswordParams.create(userId, params.password, params.newPassword)
        // The session's EventBus goes to executeRequest; it is the bus on which the session's
        // requests post the global errors that DefaultSession handles.
        executeRequest<Unit>(eventBus) {
            apiCall = accountAPI.changePassword(changePasswordParams)
        }
    }
}
