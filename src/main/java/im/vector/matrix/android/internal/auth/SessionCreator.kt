/*
 * Turns the credentials returned by a login or registration into a stored, live session. The
 * pending state is deleted first, then the session params are built with the URIs the homeserver
 * advertises in its discovery information, saved to the session params store and finally handed to
 * the session manager; saving before creating means the store already holds the params when the
 * session is opened.
 */
package im.vector.matrix.android.internal.auth

import android.net.Uri
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.SessionManager
import javax.inject.Inject

internal interface SessionCreator {

    /**
     * Stores the new session of [credentials] and ends the pending login or registration.
     */
    suspend fun createSession(credentials: Credentials, homeServerConnectionConfig: HomeServerConnectionConfig): Session
}

internal class DefaultSessionCreator @Inject constructor(
        private val sessionParamsStore: SessionParamsStore,
        private val sessionManager: SessionManager,
        private val pendingSessionStore: PendingSessionStore
) : SessionCreator {

    override suspend fun createSession(credentials: Credentials, homeServerConnectionConfig: HomeServerConnectionConfig): Session {
        // The login or the registration is over
        pendingSessionStore.delete()

        // The homeserver may tell which servers to use from now on
        val discovery = credentials.discoveryInformation
        val sessionParams = SessionParams(
                credentials = credentials,
                homeServerConnectionConfig = homeServerConnectionConfig.copy(
                        homeServerUri = discovery?.homeServer?.baseURL.toHttpUri() ?: homeServerConnectionConfig.homeServerUri,
                        identityServerUri = discovery?.identityServer?.baseURL.toHttpUri() ?: homeServerConnectionConfig.identityServerUri
                ),
                isTokenValid = true)

        sessionParamsStore.save(sessionParams)
        return sessionManager.getOrCreateSession(sessionParams)
    }

    private fun String?.toHttpUri(): Uri? {
        return this?.takeIf { it.startsWith("https://") || it.startsWith("http://") }?.let { Uri.parse(it) }
    }
}
