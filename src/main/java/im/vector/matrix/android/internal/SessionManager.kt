package im.vector.matrix.android.internal

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.di.MatrixComponent
import im.vector.matrix.android.internal.di.MatrixScope
import javax.inject.Inject

/**
 * Keeps the sessions of the signed-in users. The session graph (DaggerSessionComponent) joins with the session
 * services; until then a sign-in ends with its session parameters in [sessionParamsStore].
 */
@MatrixScope
internal class SessionManager @Inject constructor(private val matrixComponent: MatrixComponent,
                                                  private val sessionParamsStore: SessionParamsStore)
 {

    /** The open sessions, by session id. */
    private val sessions = HashMap<String, Session>()

    /** Closes the session of [sessionId], once it has signed out, and forgets it. */
    fun releaseSession(sessionId: String) {
        synchronized(sessions) { sessions.remove(sessionId) }?.close()
    }
}
