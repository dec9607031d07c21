/*
 * Turns the push rule matches of the session given to startWithSession into drawer entries. An
 * event is kept only when its actions include Notify and the resolver can make a notifiable event
 * of it, and it is noisy when a Sound action is among them. Room joins, room leaves and redactions
 * clear or update the drawer's entries, and batchFinish redraws the drawer once per batch.
 */
package im.vector.riotx.features.notifications

import im.vector.matrix.android.api.pushrules.Action
import im.vector.matrix.android.api.pushrules.PushRuleService
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Event
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listens to the events that the session's push rules match, and fills the notification drawer with them.
 */
@Singleton
class PushRuleTriggerListener @Inject constructor(
        private val resolver: NotifiableEventResolver,
        private val notificationDrawerManager: NotificationDrawerManager
) : PushRuleService.PushRuleListener {

    /**
     * Null before startWithSession and after stop; matches that arrive then are dropped.
     */
    private var session: Session? = null

    override fun onMatchRule(event: Event, actions: List<Action>) {
        val safeSession = session ?: return
        if (actions.none { it is Action.Notify }) return
        val notifiableEvent = resolver.resolveEvent(event, safeSession) ?: return
        notifiableEvent.noisy = actions.any { it is Action.Sound }
        notificationDrawerManager.onNotifiableEventReceived(notifiableEvent)
    }

    override fun onRoomJoined(roomId: String) {
        notificationDrawerManager.clearMessageEventOfRoom(roomId)
    }

    override fun onRoomLeft(roomId: String) {
        notificationDrawerManager.clearMessageEventOfRoom(roomId)
    }

    override fun onEventRedacted(redactedEventId: String) {
        notificationDrawerManager.onEventRedacted(redactedEventId)
    }

    override fun batchFinish() {
        notificationDrawerManager.refreshNotificationDrawer()
    }

    /**
     * Starting with a new session while one is attached detaches the old one first, which also
     * clears the drawer.
     */
    fun startWithSession(session: Session) {
        if (this.session != null) {
            stop()
        }
        this.session = session
        session.addPushRuleListener(this)
    }

    fun stop() {
        session?.removePushRuleListener(this)
        session = null
        notificationDrawerManager.clearAllEvents()
    }
}
