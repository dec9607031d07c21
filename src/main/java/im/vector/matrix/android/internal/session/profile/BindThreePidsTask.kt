/*
 * Completes the binding of a third-party id. It reads the identity server URL from IdentityStore,
 * an identity server access token from AccessTokenProvider, and the pending binding stored when
 * validation began. It then sends these to the homeserver. The pending binding is deleted only
 * after executeRequest returns. If the request throws, the stored secret and sid stay in place for
 * another try.
 */
package im.vector.matrix.android.internal.session.profile

import im.vector.matrix.android.api.session.identity.IdentityServiceError
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.network.token.AccessTokenProvider
import im.vector.matrix.android.internal.session.identity.data.IdentityStore
import im.vector.matrix.android.internal.session.identity.data.getIdentityServerUrlWithoutProtocol
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Once its validation token was submitted, binds a third-party id to the user through the homeserver. */
internal abstract class BindThreePidsTask : Task<BindThreePidsTask.Params, Unit> {
    data class Params(
            val threePid: ThreePid
    )
}

internal class DefaultBindThreePidsTask @Inject constructor(private val profileAPI: ProfileAPI,
                                                            private val identityStore: IdentityStore,
                                                            private val accessTokenProvider: AccessTokenProvider,
                                                            private val eventBus: EventBus) : BindThreePidsTask() {
    override suspend fun execute(params: Params) {
        val identityServerUrlWithoutProtocol = identityStore.getIdentityServerUrlWithoutProtocol()
                ?: throw IdentityServiceError.NoIdentityServerConfigured
        // A missing token raises the same error as a missing URL.
        val identityServerAccessToken = accessTokenProvider.getToken() ?: throw IdentityServiceError.NoIdentityServerConfigured
        // Nothing is sent when no binding was stored for this id, so a validation request must
        // have stored one earlier.
        val identityPendingBinding = identityStore.getPendingBinding(params.threePid) ?: throw IdentityServiceError.NoCurrentBindingError

        executeRequest<Unit>(eventBus) {
            apiCall = profileAPI.bindThreePid(
                    BindThreePidBody(
                            clientSecret = identityPendingBinding.clientSecret,
                            identityServerUrlWithoutProtocol = identityServerUrlWithoutProtocol,
                            identityServerAccessToken = identityServerAccessToken,
                            sid = identityPendingBinding.sid
                    ))
        }

        // Binding is over
        identityStore.deletePendingBinding(params.threePid)
    }
}
