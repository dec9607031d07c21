package im.vector.matrix.android.internal.session.identity

import im.vector.matrix.android.api.session.identity.IdentityServiceError
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.network.token.AccessTokenProvider
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject

/** Ends the session's token on its identity server, if it has one. */
internal interface IdentityDisconnectTask : Task<Unit, Unit>

internal class DefaultIdentityDisconnectTask @Inject constructor(
        private val identityApiProvider: IdentityApiProvider,
        private val accessTokenProvider: AccessTokenProvider
) : IdentityDisconnectTask {

    override suspend fun execute(params: Unit) {
        val identityAPI = identityApiProvider.identityApi ?: throw IdentityServiceError.NoIdentityServerConfigured
        // No token: nothing to end on the identity server
        if (accessTokenProvider.getToken() == null) return
        executeRequest<Unit> {
            apiCall = identityAPI.logout()
        }
    }
}
