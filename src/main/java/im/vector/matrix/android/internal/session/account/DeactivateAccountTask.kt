/*
 * Deactivates the account and then clears the device, in order: the deactivate request, then a
 * disconnect from the identity server, then CleanupSession, which releases the session and deletes
 * what it stored.
 */
package im.vector.matrix.android.internal.session.account

import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.cleanup.CleanupSession
import im.vector.matrix.android.internal.session.identity.IdentityDisconnectTask
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface DeactivateAccountTask : Task<DeactivateAccountTask.Params, Unit> {
    data class Params(
            val password: String,
            val eraseAllData: Boolean
    )
}

internal class DefaultDeactivateAccountTask @Inject constructor(
        private val accountAPI: AccountAPI,
        private val eventBus: EventBus,
        @UserId private val userId: String,
        private val identityDisconnectTask: IdentityDisconnectTask,
        private val cleanupSession: CleanupSession
) : DeactivateAccountTask {

    override suspend fun execute(params: DeactivateAccountTask.Params) {
        val deactivateAccountParams = DeactivateAccountParams.create(userId, params.password, params.eraseAllData)
        // If this request throws, the exception leaves execute and neither the identity disconnect
        // nor the cleanup runs, so the session stays intact.
        executeRequest<Unit>(eventBus) {
            apiCall = accountAPI.deactivate(deactivateAccountParams)
        }
        // The identity server keeps its own token: end it too, but a failure there doesn't undo the deactivation
        runCatching { identityDisconnectTask.execute(Unit) }
        // Cleanup comes last, after the identity disconnect, because it releases the session and
        // deletes its stored parameters, databases and files.
        cleanupSession.handle()
    }
}
