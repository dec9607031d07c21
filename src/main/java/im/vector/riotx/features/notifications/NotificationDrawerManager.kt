package im.vector.riotx.features.notifications

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.WorkerThread
import androidx.core.graphics.drawable.IconCompat
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The notification drawer: keeps the events to notify, one conversation notification per room, the other events
 * one by one, and a summary over all of them. The drawer is rebuilt on a background thread.
 */
@Singleton
class NotificationDrawerManager @Inject constructor(private val context: Context,
                                                    private val notificationUtils: NotificationUtils,
                                                    private val vectorPreferences: VectorPreferences,
                                                    private val stringProvider: StringProvider,
                                                    private val activeSessionHolder: ActiveSessionHolder,
                                                    private val iconLoader: IconLoader,
                                                    private val bitmapLoader: BitmapLoader,
                                                    private val outdatedDetector: OutdatedEventDetector?) {

    companion object {
        const val SUMMARY_NOTIFICATION_ID = 0
        const val ROOM_MESSAGES_NOTIFICATION_ID = 1
        const val ROOM_EVENT_NOTIFICATION_ID = 2
    }

    private val handlerThread: HandlerThread = HandlerThread("NotificationDrawerManager", Thread.MIN_PRIORITY)
    private var backgroundHandler: Handler

    init {
        handlerThread.start()
        backgroundHandler = Handler(handlerThread.looper)
    }

    // The events to notify, in the order they came
    private val eventList = ArrayList<NotifiableEvent>()

    // The rooms whose notifications are up, to cancel those that went away
    private val shownRooms = HashSet<String>()
    private val shownEvents = HashSet<String>()

    private var currentRoomId: String? = null

    /**
     * Should be called as soon as a new event is ready to be displayed. The notification is shown at the next
     * [refreshNotificationDrawer]. Events of the room on screen are not notified.
     */
    fun onNotifiableEventReceived(notifiableEvent: NotifiableEvent) {
        if (!vectorPreferences.areNotificationEnabledForDevice()) {
            return
        }
        if (notifiableEvent is NotifiableMessageEvent && notifiableEvent.roomId == currentRoomId) {
            return
        }
        synchronized(eventList) {
            val index = eventList.indexOfFirst { it.eventId == notifiableEvent.eventId }
            if (index == -1) eventList.add(notifiableEvent) else eventList[index] = notifiableEvent
        }
    }

    fun onEventRedacted(eventId: String) {
        synchronized(eventList) {
            eventList.removeAll { it.eventId == eventId }
        }
    }

    /** Clear all known events and refresh the notification drawer. */
    fun clearAllEvents() {
        synchronized(eventList) {
            eventList.clear()
        }
        refreshNotificationDrawer()
    }

    /** Clear the messages of a room, for instance once they are read, and refresh the drawer. */
    fun clearMessageEventOfRoom(roomId: String?) {
        if (roomId != null) {
            synchronized(eventList) {
                eventList.removeAll { it.roomId == roomId }
            }
        }
        refreshNotificationDrawer()
    }

    /**
     * The room that is on screen, or null: its messages are not notified.
     */
    fun setCurrentRoom(roomId: String?) {
        val changed = currentRoomId != roomId
        currentRoomId = roomId
        if (changed && roomId != null) {
            clearMessageEventOfRoom(roomId)
        }
    }

    /** The events waiting in the drawer. */
    fun notifiableEvents(): List<NotifiableEvent> = synchronized(eventList) { eventList.toList() }

    fun refreshNotificationDrawer() {
        backgroundHandler.removeCallbacksAndMessages(null)
        backgroundHandler.post { refreshNotificationDrawerBg() }
    }

    @WorkerThread
    private fun refreshNotificationDrawerBg() {
        val session = activeSessionHolder.getSafeActiveSession()
        val myUserDisplayName = session?.myUserId ?: stringProvider.getString(im.vector.riotx.R.string.app_name)
        val events = synchronized(eventList) {
            eventList.removeAll { it is NotifiableMessageEvent && outdatedDetector?.isMessageOutdated(it) == true }
            eventList.toList()
        }
        val summaryLines = ArrayList<CharSequence>()

        val roomEvents = events.filterIsInstance<NotifiableMessageEvent>().groupBy { it.roomId }
        roomEvents.forEach { (roomId, messages) ->
            val roomName = messages.last().roomName ?: messages.last().senderName ?: roomId
            val senderIcons = HashMap<String, IconCompat>()
            messages.mapNotNull { it.senderAvatarPath }.distinct().forEach { path ->
                iconLoader.getUserIcon(path)?.let { senderIcons[path] = it }
            }
            val largeIcon = if (messages.last().roomIsDirect) null else bitmapLoader.getRoomBitmap(messages.last().roomAvatarPath)
            val notification = notificationUtils.buildMessagesListNotification(roomId, roomName, messages.last().roomIsDirect,
                    myUserDisplayName, messages, largeIcon, senderIcons)
            notificationUtils.showNotificationMessage(roomId, ROOM_MESSAGES_NOTIFICATION_ID, notification)
            summaryLines.add("$roomName: ${messages.last().body}")
        }
        (shownRooms - roomEvents.keys).forEach { notificationUtils.cancelNotificationMessage(it, ROOM_MESSAGES_NOTIFICATION_ID) }
        shownRooms.clear()
        shownRooms.addAll(roomEvents.keys)

        val simpleEvents = events.filterIsInstance<SimpleNotifiableEvent>()
        simpleEvents.forEach { event ->
            notificationUtils.showNotificationMessage(event.eventId, ROOM_EVENT_NOTIFICATION_ID, notificationUtils.buildSimpleEventNotification(event))
            summaryLines.add(event.description)
        }
        val simpleIds = simpleEvents.map { it.eventId }.toSet()
        (shownEvents - simpleIds).forEach { notificationUtils.cancelNotificationMessage(it, ROOM_EVENT_NOTIFICATION_ID) }
        shownEvents.clear()
        shownEvents.addAll(simpleIds)

        if (summaryLines.isEmpty()) {
            notificationUtils.cancelNotificationMessage(null, SUMMARY_NOTIFICATION_ID)
        } else {
            notificationUtils.showNotificationMessage(null, SUMMARY_NOTIFICATION_ID,
                    notificationUtils.buildSummaryListNotification(summaryLines, events.any { it.noisy }))
        }
    }
}
