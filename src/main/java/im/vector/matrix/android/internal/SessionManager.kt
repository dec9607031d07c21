package im.vector.matrix.android.internal

import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.auth.data.sessionId
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.di.MatrixComponent
import im.vector.matrix.android.internal.di.MatrixScope
import im.vector.matrix.android.internal.session.DaggerSessionComponent
import im.vector.matrix.android.internal.session.SessionComponent
import javax.inject.Inject

/**
 * Creates and keeps the graphs (and so the sessions) of the signed-in users, by session id.
 */
@MatrixScope
internal class SessionManager @Inject constructor(private val matrixComponent: MatrixComponent,
                                                  private val sessionParamsStore: SessionParamsStore) {

    /** The graphs of the sessions, by session id. */
    private val sessionComponents = HashMap<String, SessionComponent>()

    /** The graph of the session, or null if it has signed out. */
    fun getSessionComponent(sessionId: String): SessionComponent? {
        synchronized(sessionComponents) { sessionComponents[sessionId] }?.let { return it }
        val sessionParams = sessionParamsStore.get(sessionId) ?: return null
        return getOrCreateSessionComponent(sessionParams)
    }

    /** The session of [sessionParams], built with its graph the first time. */
    fun getOrCreateSession(sessionParams: SessionParams): Session {
        return getOrCreateSessionComponent(sessionParams).session()
    }

    /** Closes the session of [sessionId], once it has signed out, and forgets it. */
    fun releaseSession(sessionId: String) {
        synchronized(sessionComponents) { sessionComponents.remove(sessionId) }?.session()?.close()
    }

    private fun getOrCreateSessionComponent(sessionParams: SessionParams): SessionComponent {
        return synchronized(sessionComponents) {
            sessionComponents.getOrPut(sessionParams.credentials.sessionId()) {
                DaggerSessionComponent.factory().create(matrixComponent, sessionParams)
            }
        }
    }
}
