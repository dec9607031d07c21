/*
 * Handles the intents fired by notification actions. Each broadcast injects the drawer manager and
 * session holder, reads the room id extra and dispatches on the action. Dismissals only change the
 * drawer; mark-as-read and reply also reach the room in the active session, when one exists.
 */
package im.vector.riotx.features.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import im.vector.matrix.android.api.MatrixCallback
import im.vector.riotx.VectorApplication
import im.vector.riotx.core.di.ActiveSessionHolder
import javax.inject.Inject

/**
 * Receives the actions of the notifications: dismissing a room's notification or all of them, marking a room as read,
 * and a quick reply sent to a room, in the active session.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    @Inject lateinit var notificationDrawerManager: NotificationDrawerManager
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) return
        (context.applicationContext as VectorApplication).vectorComponent.inject(this)
        val roomId = intent.getStringExtra(KEY_ROOM_ID)
        when (intent.action) {
            DISMISS_SUMMARY_ACTION    -> notificationDrawerManager.clearAllEvents()
            // A null room id clears nothing but still refreshes the drawer.
            DISMISS_ROOM_NOTIF_ACTION -> notificationDrawerManager.clearMessageEventOfRoom(roomId)
            MARK_ROOM_READ_ACTION     -> {
                notificationDrawerManager.clearMessageEventOfRoom(roomId)
                // The drawer is cleared even when no session or room is found. The read marker is
                // sent with a callback that overrides nothing.
                roomId?.let { activeSessionHolder.getSafeActiveSession()?.getRoom(it) }?.markAsRead(object : MatrixCallback<Unit> {})
            }
            SMART_REPLY_ACTION        -> {
                // A blank or missing reply returns early and leaves the notification up, as does a
                // missing session or room.
                val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_TEXT_REPLY)?.takeIf { it.isNotBlank() } ?: return
                val room = roomId?.let { activeSessionHolder.getSafeActiveSession()?.getRoom(it) } ?: return
                room.sendTextMessage(text)
                // answered: the room's notification goes
                notificationDrawerManager.clearMessageEventOfRoom(roomId)
            }
        }
    }

    companion object {
        /**
         * These keys and actions must match the extras and actions of the intents sent to this
         * receiver.
         */
        const val KEY_ROOM_ID = "roomID"
        const val KEY_TEXT_REPLY = "key_text_reply"
        const val DISMISS_SUMMARY_ACTION = "im.vector.riotx.DISMISS_SUMMARY_ACTION"
        const val DISMISS_ROOM_NOTIF_ACTION = "im.vector.riotx.DISMISS_ROOM_NOTIF_ACTION"
        const val MARK_ROOM_READ_ACTION = "im.vector.riotx.MARK_ROOM_READ_ACTION"
        const val SMART_REPLY_ACTION = "im.vector.riotx.SMART_REPLY_ACTION"
    }
}
