package im.vector.riotx.features.notifications

import im.vector.riotx.core.di.ActiveSessionHolder
import javax.inject.Inject

/**
 * Tells whether a message that waits in the drawer was read meanwhile, on this device or another one.
 */
class OutdatedEventDetector @Inject constructor(private val activeSessionHolder: ActiveSessionHolder) {

    /**
     * True when the user's read marker of the room has passed the event.
     */
    fun isMessageOutdated(notifiableEvent: NotifiableEvent): Boolean {
        if (notifiableEvent !is NotifiableMessageEvent) return false
        val room = activeSessionHolder.getSafeActiveSession()?.getRoom(notifiableEvent.roomId) ?: return false
        return room.isEventRead(notifiableEvent.eventId)
    }
}
