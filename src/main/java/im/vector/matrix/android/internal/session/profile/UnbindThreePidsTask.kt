/*
 * Asks the homeserver to end the binding of one third-party id on the configured identity server.
 * The identity server address is read from IdentityStore without its protocol. If none is set, the
 * task fails before any request is made. The result is true only when the response's
 * id_server_unbind_result equals "success". Any other value, or a missing field, gives false
 * rather than an error.
 */
package im.vector.matrix.android.internal.session.profile

import im.vector.matrix.android.api.session.identity.IdentityServiceError
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.identity.data.IdentityStore
import im.vector.matrix.android.internal.session.identity.data.getIdentityServerUrlWithoutProtocol
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/** Ends the binding of a third-party id to the user, through the homeserver; true when the identity server ended it. */
internal abstract class UnbindThreePidsTask : Task<UnbindThreePidsTask.Params, Boolean> {
    data class Params(
            val threePid: ThreePid
    )
}

internal class DefaultUnbindThreePidsTask @Inject constructor(private val profileAPI: ProfileAPI,
                                                              private val identityStore: IdentityStore,
                                                              private val eventBus: EventBus) : UnbindThreePidsTask() {
    override suspend fun execute(params: Params): Boolean {
        // Throwing NoIdentityServerConfigured gives callers a distinct failure for this case
        // instead of a server error.
        val identityServerUrlWithoutProtocol = identityStore.getIdentityServerUrlWithoutProtocol()
                ?: throw IdentityServiceError.NoIdentityServerConfigured

        // For example, a response of {"id_server_unbind_result": "no-support"} makes isSuccess,
        // and so the task, return false.
        return executeRequest<UnbindThreePidResponse>(eventBus) {
            apiCall = profileAPI.unbindThreePid(
                    UnbindThreePidBody(
                            identityServerUrlWithoutProtocol,
                            params.threePid.medium,
                            params.threePid.value
                    ))
        }.isSuccess()
    }
}
