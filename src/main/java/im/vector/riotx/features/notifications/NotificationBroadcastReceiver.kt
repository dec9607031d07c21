package im.vector.riotx.features.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import im.vector.riotx.VectorApplication
import im.vector.riotx.core.di.ActiveSessionHolder
import javax.inject.Inject

/**
 * Receives the actions of the notifications: dismissing a room's notification or all of them.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    @Inject lateinit var notificationDrawerManager: NotificationDrawerManager
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) return
        (context.applicationContext as VectorApplication).vectorComponent.inject(this)
        when (intent.action) {
            DISMISS_SUMMARY_ACTION    -> notificationDrawerManager.clearAllEvents()
            DISMISS_ROOM_NOTIF_ACTION -> notificationDrawerManager.clearMessageEventOfRoom(intent.getStringExtra(KEY_ROOM_ID))
        }
    }

    companion object {
        const val KEY_ROOM_ID = "roomID"
        const val DISMISS_SUMMARY_ACTION = "im.vector.riotx.DISMISS_SUMMARY_ACTION"
        const val DISMISS_ROOM_NOTIF_ACTION = "im.vector.riotx.DISMISS_ROOM_NOTIF_ACTION"
    }
}
