package im.vector.matrix.android.internal.network.token

import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.di.SessionId
import javax.inject.Inject

/** The session's current access token on its homeserver, read from the stored session parameters. */
internal class HomeserverAccessTokenProvider @Inject constructor(
        @SessionId private val sessionId: String,
        private val sessionParamsStore: SessionParamsStore
) : AccessTokenProvider {
    override fun getToken() = sessionParamsStore.get(sessionId)?.credentials?.accessToken
}
