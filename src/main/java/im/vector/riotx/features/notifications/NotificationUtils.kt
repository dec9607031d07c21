/*
 * Builds the app's three kinds of notification (a room's messages, a single event, and the group
 * summary) and posts or cancels them through NotificationManagerCompat. Each builder picks the
 * noisy or the silent channel from whether the content asked for sound. All three builders put
 * their notification in one group named after the app, so the summary gathers the others. On
 * Android 8 and later the channels must exist before anything is posted, so
 * createNotificationChannels has to run first. Taps, dismissals and actions are PendingIntents:
 * broadcast sends them to NotificationBroadcastReceiver, and activity opens a screen.
 */
package im.vector.riotx.features.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.home.room.detail.RoomDetailActivity
import im.vector.riotx.features.home.room.detail.RoomDetailArgs
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the app's notifications, in its channels, and shows and cancels them.
 */
@Singleton
class NotificationUtils @Inject constructor(private val context: Context,
                                            private val stringProvider: StringProvider,
                                            private val vectorPreferences: VectorPreferences) {

    /**
     * The system keys each channel by its id and keeps the importance and sound the channel was
     * first created with, so changing those settings below takes effect only under a new id.
     */
    companion object {
        const val NOISY_NOTIFICATION_CHANNEL_ID = "DEFAULT_NOISY_NOTIFICATION_CHANNEL_ID"
        const val SILENT_NOTIFICATION_CHANNEL_ID = "DEFAULT_SILENT_NOTIFICATION_CHANNEL_ID_V2"
        const val LISTENING_FOR_EVENTS_NOTIFICATION_CHANNEL_ID = "LISTEN_FOR_EVENTS_NOTIFICATION_CHANNEL_ID"
    }

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Creates the channels of the app's notifications (Android 8 and later).
     */
    fun createNotificationChannels() {
        // Channels exist only from Android 8 (API 26); on earlier versions the builders' channel
        // ids are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val accentColor = ContextCompat.getColor(context, R.color.notification_accent_color)
        val systemManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Default importance plays a sound, and this channel also vibrates and lights in the
        // accent colour; noisy events go here.
        systemManager.createNotificationChannel(NotificationChannel(NOISY_NOTIFICATION_CHANNEL_ID,
                stringProvider.getString(R.string.notification_noisy_notifications),
                NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = stringProvider.getString(R.string.notification_noisy_notifications)
            enableVibration(true)
            enableLights(true)
            lightColor = accentColor
        })
        systemManager.createNotificationChannel(NotificationChannel(SILENT_NOTIFICATION_CHANNEL_ID,
                stringProvider.getString(R.string.notification_silent_notifications),
                NotificationManager.IMPORTANCE_LOW).apply {
            description = stringProvider.getString(R.string.notification_silent_notifications)
            // Low importance already keeps the channel quiet, and clearing the sound as well keeps
            // it silent.
            setSound(null, null)
            enableLights(true)
            lightColor = accentColor
        })
        // Lowest importance, with no sound and, through setShowBadge(false), no dot on the
        // launcher icon.
        systemManager.createNotificationChannel(NotificationChannel(LISTENING_FOR_EVENTS_NOTIFICATION_CHANNEL_ID,
                stringProvider.getString(R.string.notification_listening_for_events),
                NotificationManager.IMPORTANCE_MIN).apply {
            description = stringProvider.getString(R.string.notification_listening_for_events)
            setSound(null, null)
            setShowBadge(false)
        })
    }

    /**
     * The notification of a room's unread messages, as a conversation: a tap opens the room; its actions mark the room
     * as read or send a quick reply there.
     */
    fun buildMessagesListNotification(roomId: String,
                                      roomName: String,
                                      roomIsDirect: Boolean,
                                      myUserDisplayName: String,
                                      messages: List<NotifiableMessageEvent>,
                                      largeIcon: Bitmap?,
                                      senderIcons: Map<String, IconCompat>): Notification {
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName(myUserDisplayName).build())
        // A direct room shows as a one-to-one chat with no title; any other room is a group
        // conversation titled with its name.
        style.conversationTitle = if (roomIsDirect) null else roomName
        style.isGroupConversation = !roomIsDirect
        // Messages are added in list order, each with its sender: the display name, or the user id
        // when there is none; the id as key, so two senders with one name stay apart; and the
        // avatar from senderIcons, left out when its path is null or not in the map.
        messages.forEach { event ->
            val sender = Person.Builder()
                    .setName(event.senderName ?: event.senderId)
                    .setKey(event.senderId)
                    .setIcon(event.senderAvatarPath?.let { senderIcons[it] })
                    .build()
            style.addMessage(event.body, event.timestamp, sender)
        }
        // One noisy message makes the whole notification noisy. With three messages of which only
        // the last is noisy, it goes to the noisy channel, and because setOnlyAlertOnce is then
        // false it alerts again when reposted.
        val noisy = messages.any { it.noisy }
        // The text and time come from the last message, and the number is the message count. With
        // an empty list the text is null, the number 0 and the time now.
        return NotificationCompat.Builder(context, if (noisy) NOISY_NOTIFICATION_CHANNEL_ID else SILENT_NOTIFICATION_CHANNEL_ID)
                .setStyle(style)
                .setContentTitle(roomName)
                .setContentText(messages.lastOrNull()?.body)
                .setNumber(messages.size)
                .setWhen(messages.lastOrNull()?.timestamp ?: System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_status_bar)
                .setColor(ContextCompat.getColor(context, R.color.notification_accent_color))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setGroup(stringProvider.getString(R.string.app_name))
                .setLargeIcon(largeIcon)
                .setOnlyAlertOnce(!noisy)
                .setDeleteIntent(broadcast(NotificationBroadcastReceiver.DISMISS_ROOM_NOTIF_ACTION, roomId))
                .setContentIntent(activity(RoomDetailActivity.newIntent(context, RoomDetailArgs(roomId)), roomId))
                .addAction(R.drawable.ic_check, stringProvider.getString(R.string.action_mark_room_read),
                        broadcast(NotificationBroadcastReceiver.MARK_ROOM_READ_ACTION, roomId))
                .addAction(NotificationCompat.Action.Builder(R.drawable.ic_message_reply, stringProvider.getString(R.string.action_quick_reply),
                        // mutable: the reply's text is filled in
                        broadcast(NotificationBroadcastReceiver.SMART_REPLY_ACTION, roomId, PendingIntent.FLAG_MUTABLE))
                        .addRemoteInput(RemoteInput.Builder(NotificationBroadcastReceiver.KEY_TEXT_REPLY)
                                .setLabel(stringProvider.getString(R.string.notification_reply_hint))
                                .build())
                        .build())
                .build()
    }

    /**
     * A single event with a title and a description, on the channel its noisy flag picks and in
     * the app's group; unlike the other two builders it sets no tap, dismiss or action intents.
     */
    fun buildSimpleEventNotification(simpleNotifiableEvent: SimpleNotifiableEvent): Notification {
        val channelId = if (simpleNotifiableEvent.noisy) NOISY_NOTIFICATION_CHANNEL_ID else SILENT_NOTIFICATION_CHANNEL_ID
        return NotificationCompat.Builder(context, channelId)
                .setContentTitle(simpleNotifiableEvent.title)
                .setContentText(simpleNotifiableEvent.description)
                .setWhen(simpleNotifiableEvent.timestamp)
                .setSmallIcon(R.drawable.ic_status_bar)
                .setColor(ContextCompat.getColor(context, R.color.notification_accent_color))
                .setGroup(stringProvider.getString(R.string.app_name))
                .setAutoCancel(true)
                .build()
    }

    /**
     * The summary that groups the app's notifications; a tap opens the home.
     */
    fun buildSummaryListNotification(lines: List<CharSequence>, noisy: Boolean): Notification {
        val style = NotificationCompat.InboxStyle()
        lines.forEach { style.addLine(it) }
        // The count is passed twice: once to pick the plural form and once as its format argument,
        // so three lines give the form for 3, filled with 3.
        return NotificationCompat.Builder(context, if (noisy) NOISY_NOTIFICATION_CHANNEL_ID else SILENT_NOTIFICATION_CHANNEL_ID)
                .setStyle(style)
                .setContentTitle(stringProvider.getString(R.string.app_name))
                .setContentText(stringProvider.getQuantityString(R.plurals.notification_unread_notified_messages, lines.size, lines.size))
                .setSmallIcon(R.drawable.ic_status_bar)
                .setColor(ContextCompat.getColor(context, R.color.notification_accent_color))
                .setGroup(stringProvider.getString(R.string.app_name))
                .setGroupSummary(true)
                .setOnlyAlertOnce(!noisy)
                .setDeleteIntent(broadcast(NotificationBroadcastReceiver.DISMISS_SUMMARY_ACTION, null))
                .setContentIntent(activity(Intent(context, HomeActivity::class.java), null))
                .build()
    }

    /**
     * A notification is identified by its tag and id together; posting with a pair already shown
     * replaces that notification.
     */
    fun showNotificationMessage(tag: String?, id: Int, notification: Notification) {
        notificationManager.notify(tag, id, notification)
    }

    /**
     * Takes the same tag and id as showNotificationMessage; a null tag matches only a notification
     * posted with a null tag.
     */
    fun cancelNotificationMessage(tag: String?, id: Int) {
        notificationManager.cancel(tag, id)
    }

    fun cancelAllNotifications() {
        notificationManager.cancelAll()
    }

    /**
     * Extras don't tell PendingIntents apart, so the request code hashes the action and the room
     * together. Without that, the mark-read intents of two rooms would be a single PendingIntent,
     * and FLAG_UPDATE_CURRENT would write the second room's id into the first's. A null room id
     * joins the hash as the text "null".
     */
    private fun broadcast(action: String, roomId: String?, mutability: Int = PendingIntent.FLAG_IMMUTABLE): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = action
        roomId?.let { intent.putExtra(NotificationBroadcastReceiver.KEY_ROOM_ID, it) }
        return PendingIntent.getBroadcast(context, (action + roomId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or mutability)
    }

    /** Opens [intent]'s screen when the notification is tapped. */
    private fun activity(intent: Intent, roomId: String?): PendingIntent {
        // Kotlin's hashCode of a null room id is 0, so the home intent gets code 0 and each room
        // gets its own code, which keeps one room's arguments from overwriting another's. The
        // new-task flag is needed to start an activity from outside one.
        return PendingIntent.getActivity(context, roomId.hashCode(), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
