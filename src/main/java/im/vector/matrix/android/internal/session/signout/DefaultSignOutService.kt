/*
 * Entry point for signing out, signing in again and replacing credentials. Each method takes a
 * MatrixCallback and returns a Cancelable. Sign-out and sign-in-again run their tasks through the
 * TaskExecutor with the callback attached. A credential update is not a task: it runs through
 * launchToCallback in the executor's scope, writes to SessionParamsStore and reports to the
 * callback.
 */
package im.vector.matrix.android.internal.session.signout

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.session.signout.SignOutService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import javax.inject.Inject

internal class DefaultSignOutService @Inject constructor(private val signOutTask: SignOutTask,
                                                         private val signInAgainTask: SignInAgainTask,
                                                         private val sessionParamsStore: SessionParamsStore,
                                                         private val coroutineDispatchers: MatrixCoroutineDispatchers,
                                                         private val taskExecutor: TaskExecutor) : SignOutService {

    /**
     * Password sign-in for the current user on the current device; see SignInAgainTask.
     */
    override fun signInAgain(password: String, callback: MatrixCallback<Unit>): Cancelable {
        return signInAgainTask
                .configureWith(SignInAgainTask.Params(password)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * The store write runs in the executor's scope with the given dispatchers, and its outcome
     * goes to callback.
     */
    override fun updateCredentials(credentials: Credentials, callback: MatrixCallback<Unit>): Cancelable {
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            sessionParamsStore.updateCredentials(credentials)
        }
    }

    /**
     * With signOutFromHomeserver false the server logout is skipped, but the identity disconnect
     * and the local cleanup still run (see SignOutTask).
     */
    override fun signOut(signOutFromHomeserver: Boolean, callback: MatrixCallback<Unit>): Cancelable {
        return signOutTask
                .configureWith(SignOutTask.Params(signOutFromHomeserver)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
