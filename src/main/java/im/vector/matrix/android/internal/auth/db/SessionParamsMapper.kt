/*
 * Converts session params to and from their Realm entity. Credentials and homeserver config are
 * kept as JSON through Moshi, while the session id and user id are also copied to their own
 * columns so that the store can query them.
 */
package im.vector.matrix.android.internal.auth.db

import com.squareup.moshi.Moshi
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.auth.data.sessionId
import javax.inject.Inject

internal class SessionParamsMapper @Inject constructor(moshi: Moshi) {

    private val credentialsAdapter = moshi.adapter(Credentials::class.java)
    private val homeServerConnectionConfigAdapter = moshi.adapter(HomeServerConnectionConfig::class.java)

    fun map(entity: SessionParamsEntity?): SessionParams? {
        if (entity == null) {
            return null
        }
        val credentials = credentialsAdapter.fromJson(entity.credentialsJson)
        val homeServerConnectionConfig = homeServerConnectionConfigAdapter.fromJson(entity.homeServerConnectionConfigJson)
        // Both JSON columns must decode, otherwise the entity maps to null and the store's callers
        // skip it.
        if (credentials == null || homeServerConnectionConfig == null) {
            return null
        }
        return SessionParams(credentials, homeServerConnectionConfig, entity.isTokenValid)
    }

    fun map(sessionParams: SessionParams?): SessionParamsEntity? {
        if (sessionParams == null) {
            return null
        }
        return SessionParamsEntity(
                sessionParams.credentials.sessionId(),
                sessionParams.credentials.userId,
                credentialsAdapter.toJson(sessionParams.credentials),
                homeServerConnectionConfigAdapter.toJson(sessionParams.homeServerConnectionConfig),
                sessionParams.isTokenValid)
    }

    /**
     * Lets the store rewrite only the credentials column of an existing entity.
     */
    fun toJson(credentials: Credentials): String = credentialsAdapter.toJson(credentials)
}
