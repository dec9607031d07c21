package im.vector.matrix.android.api.auth.data

/**
 * What a signed-in session needs: its credentials, the servers, and whether the homeserver still accepts its
 * access token.
 */
data class SessionParams(
        val credentials: Credentials,
        val homeServerConnectionConfig: HomeServerConnectionConfig,
        val isTokenValid: Boolean
)
