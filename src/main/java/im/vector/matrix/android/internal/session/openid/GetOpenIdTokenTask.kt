/*
 * Gets an OpenID token for the session's own user with a single request_token call. The task takes
 * no parameters because the user id is injected.
 */
package im.vector.matrix.android.internal.session.openid

import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetOpenIdTokenTask : Task<Unit, OpenIdToken>

internal class DefaultGetOpenIdTokenTask @Inject constructor(
        @UserId private val userId: String,
        private val openIdAPI: OpenIdAPI,
        private val eventBus: EventBus) : GetOpenIdTokenTask {

    override suspend fun execute(params: Unit): OpenIdToken {
        return executeRequest(eventBus) {
            apiCall = openIdAPI.openIdToken(userId)
        }
    }
}
