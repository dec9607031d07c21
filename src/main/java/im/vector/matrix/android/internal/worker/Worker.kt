package im.vector.matrix.android.internal.worker

import androidx.work.ListenableWorker
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.internal.session.SessionComponent

/**
 * The graph of the session that the worker works for, which gives the worker its members; null once the session is
 * gone (signed out).
 */
internal fun ListenableWorker.getSessionComponent(sessionId: String): SessionComponent? {
    return Matrix.getInstance(applicationContext).sessionManager.getSessionComponent(sessionId)
}
