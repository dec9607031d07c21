/*
 * Keeps a set of Session.Listener objects behind a lock on the set itself and passes each
 * session-wide GlobalError to all of them.
 */
package im.vector.matrix.android.internal.session

import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.session.Session
import javax.inject.Inject

/** The listeners of a session, told of the errors that concern the whole session. */
@SessionScope
internal class SessionListeners @Inject constructor() {

    private val listeners = mutableSetOf<Session.Listener>()

    fun addListener(listener: Session.Listener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: Session.Listener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun dispatchGlobalError(globalError: GlobalError) {
        // The set is copied under the lock and the listeners are called after the lock is
        // released, so a listener may add or remove listeners during its call.
        synchronized(listeners) { listeners.toList() }.forEach { it.onGlobalError(globalError) }
    }
}
