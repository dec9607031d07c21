/*
 * Exposes the account tasks through callbacks: each method wraps its arguments in the task's
 * Params, attaches the caller's callback and runs the task on the TaskExecutor, returning a
 * Cancelable.
 */
package im.vector.matrix.android.internal.session.account

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.account.AccountService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import javax.inject.Inject

internal class DefaultAccountService @Inject constructor(private val changePasswordTask: ChangePasswordTask,
                                                         private val deactivateAccountTask: DeactivateAccountTask,
                                                         private val taskExecutor: TaskExecutor) : AccountService {

    /**
     * The first argument is the current password, sent as auth; the second becomes the new one.
     */
    override fun changePassword(password: String, newPassword: String, callback: MatrixCallback<Unit>): Cancelable {
        return changePasswordTask
                .configureWith(ChangePasswordTask.Params(password, newPassword)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * eraseAllData ends up as the erase field of the request body; a run that gets past the
     * request also clears the session from the device, as DeactivateAccountTask shows.
     */
    override fun deactivateAccount(password: String, eraseAllData: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        return deactivateAccountTask
                .configureWith(DeactivateAccountTask.Params(password, eraseAllData)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
