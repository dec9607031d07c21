package im.vector.riotx.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.riotx.features.notifications.PushRuleTriggerListener
import im.vector.riotx.features.session.SessionListener

/**
 * Opens the session, listens to it, and starts its sync and its notifications.
 */
fun Session.configureAndStart(pushRuleTriggerListener: PushRuleTriggerListener,
                              sessionListener: SessionListener) {
    open()
    addListener(sessionListener)
    setFilter(FilterService.FilterPreset.LazyLoadingFilter)
    startSync(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    refreshPushers()
    fetchPushRules()
    pushRuleTriggerListener.startWithSession(this)
}
