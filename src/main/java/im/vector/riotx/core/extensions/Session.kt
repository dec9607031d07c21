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
    // the app has no screen to decide on a member's new devices: a message in an encrypted room goes to all of them
    cryptoService().setWarnOnUnknownDevices(false)
    addListener(sessionListener)
    setFilter(FilterService.FilterPreset.LazyLoadingFilter)
    startSync(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    refreshPushers()
    fetchPushRules()
    pushRuleTriggerListener.startWithSession(this)
}
