package im.vector.matrix.android.internal.auth

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.SessionParams

/**
 * The parameters of the signed-in sessions, by session id.
 */
internal interface SessionParamsStore {

    fun get(sessionId: String): SessionParams?

    /** The session that signed in last. */
    fun getLast(): SessionParams?

    fun getAll(): List<SessionParams>

    fun save(sessionParams: SessionParams)

    /** The homeserver no longer accepts the access token of the session. */
    fun setTokenInvalid(sessionId: String)

    /** New credentials of a session, after it signed in again: its token is valid again. */
    fun updateCredentials(newCredentials: Credentials)

    fun delete(sessionId: String)

    fun deleteAll()
}
