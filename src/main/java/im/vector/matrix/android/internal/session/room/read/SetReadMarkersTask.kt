/*
 * Moves a room's fully-read marker and read receipt. execute reads the latest event and the user's
 * current receipt from the store, and decides which markers to move. It writes them locally
 * through the fully-read and receipt handlers, and clears the room's unread counts when the
 * receipt reaches the latest event. Last, it sends the markers to the homeserver in one request.
 * The store is updated before the request is made.
 */
package im.vector.matrix.android.internal.session.room.read

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.ReadReceiptEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.query.latestEvent
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Moves the user's fully-read marker and read receipt in a room (to its latest event with [Params.markAllAsRead]),
 * on the homeserver and in the store.
 */
internal interface SetReadMarkersTask : Task<SetReadMarkersTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val fullyReadEventId: String? = null,
            val readReceiptEventId: String? = null,
            val markAllAsRead: Boolean = false
    )
}

/**
 * Keys of the markers map sent to the homeserver.
 */
private const val READ_MARKER = "m.fully_read"
private const val READ_RECEIPT = "m.read"

internal class DefaultSetReadMarkersTask @Inject constructor(private val roomAPI: RoomAPI,
                                                             private val monarchy: Monarchy,
                                                             private val roomFullyReadHandler: RoomFullyReadHandler,
                                                             private val readReceiptHandler: ReadReceiptHandler,
                                                             private val userId: String,
                                                             private val eventBus: EventBus) : SetReadMarkersTask {

    override suspend fun execute(params: SetReadMarkersTask.Params) {
        // Filled inside the Realm block, which only reads.
        var latestEventId: String? = null
        var currentReceiptEventId: String? = null
        monarchy.doWithRealm { realm ->
            latestEventId = TimelineEventEntity.latestEvent(realm, params.roomId)?.eventId
            currentReceiptEventId = ReadReceiptEntity.where(realm, params.roomId, userId).findFirst()?.eventId
        }
        // An explicit id wins; otherwise the latest event is used only when markAllAsRead is set,
        // and with neither there is no fully-read marker.
        val fullyReadEventId = params.fullyReadEventId ?: latestEventId.takeIf { params.markAllAsRead }
        // The receipt is dropped when it already points at its target; e.g. marking all as read
        // when the receipt already sits on the latest event sends only the fully-read marker.
        val readReceiptEventId = (params.readReceiptEventId ?: latestEventId.takeIf { params.markAllAsRead })
                ?.takeIf { it != currentReceiptEventId }
        val markers = HashMap<String, String>()
        fullyReadEventId?.let { markers[READ_MARKER] = it }
        readReceiptEventId?.let { markers[READ_RECEIPT] = it }
        // With no marker to move, neither the store nor the homeserver is touched.
        if (markers.isEmpty()) {
            return
        }
        monarchy.runTransactionSync { realm ->
            fullyReadEventId?.let { roomFullyReadHandler.handle(realm, params.roomId, FullyReadContent(it)) }
            readReceiptEventId?.let { readReceiptHandler.handle(realm, params.roomId, ReadReceiptHandler.createContent(userId, it)) }
            // Counts are reset only when the receipt lands on the latest event; a receipt on an
            // earlier event leaves them, and a null latestEventId never matches.
            if (readReceiptEventId != null && readReceiptEventId == latestEventId) {
                RoomSummaryEntity.where(realm, params.roomId).findFirst()?.apply {
                    notificationCount = 0
                    highlightCount = 0
                    hasUnreadMessages = false
                }
            }
        }
        // Both markers go in one request built from the map, after the local transaction has
        // finished.
        executeRequest<Unit>(eventBus) {
            apiCall = roomAPI.sendReadMarker(params.roomId, markers)
        }
    }
}
