package im.vector.riotx.features.notifications

import im.vector.riotx.core.di.ActiveSessionHolder
import javax.inject.Inject

/**
 * Tells whether a message that waits in the drawer was read meanwhile, on this device or another one.
 */
class OutdatedEventDetector @Inject constructor(private val activeSessionHolder: ActiveSessionHolder) {

    /**
     * True when the user's read marker of the room has passed the event. The read markers come with the rooms
     * (the rooms issue); until then no message counts as read.
     */
    fun isMessageOutdated(notifiableEvent: NotifiableEvent): Boolean {
        return false
    }
}
