/*
 * Signs the session out in three steps. It optionally logs out on the homeserver, then disconnects
 * from the identity server, then cleans up the local session. A server error stops it before
 * cleanup, except when the homeserver reports the token as unknown.
 */
package im.vector.matrix.android.internal.session.signout

import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.cleanup.CleanupSession
import im.vector.matrix.android.internal.session.identity.IdentityDisconnectTask
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection
import javax.inject.Inject

internal interface SignOutTask : Task<SignOutTask.Params, Unit> {
    data class Params(
            val signOutFromHomeserver: Boolean
    )
}

internal class DefaultSignOutTask @Inject constructor(
        private val signOutAPI: SignOutAPI,
        private val eventBus: EventBus,
        private val identityDisconnectTask: IdentityDisconnectTask,
        private val cleanupSession: CleanupSession
) : SignOutTask {

    override suspend fun execute(params: SignOutTask.Params) {
        // With false, no request is made: only the identity disconnect and the local cleanup run.
        if (params.signOutFromHomeserver) {
            try {
                executeRequest<Unit>(eventBus) {
                    apiCall = signOutAPI.signOut()
                }
            } catch (failure: Failure.ServerError) {
                // A token that the homeserver no longer knows is signed out already
                if (failure.httpCode != HttpURLConnection.HTTP_UNAUTHORIZED || failure.error.code != MatrixError.M_UNKNOWN_TOKEN) {
                    // Any other server error ends the task here, and cleanup does not run.
                    // Failures other than ServerError are not caught, so they also propagate.
                    throw failure
                }
            }
        }
        // The identity server keeps its own token: end it too, but a failure there doesn't stop the sign out
        runCatching { identityDisconnectTask.execute(Unit) }
        // Runs last, once the homeserver logout succeeded, was skipped or found the token already
        // unknown.
        cleanupSession.handle()
    }
}
