/*
 * Read service bound to one room. The three marker setters build SetReadMarkersTask params and run
 * the task asynchronously through the task executor, passing on the caller's callback. The two
 * queries read synchronously from a Realm instance opened and closed per call. The room id comes
 * from the assisted factory, and the user id is injected.
 */
package im.vector.matrix.android.internal.session.room.read

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.model.ReadReceipt
import im.vector.matrix.android.api.session.room.read.ReadService
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper
import im.vector.matrix.android.internal.database.model.ReadReceiptEntity
import im.vector.matrix.android.internal.database.model.ReadReceiptsSummaryEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.Realm

internal class DefaultReadService @AssistedInject constructor(
        @Assisted private val roomId: String,
        private val monarchy: Monarchy,
        private val taskExecutor: TaskExecutor,
        private val setReadMarkersTask: SetReadMarkersTask,
        private val readReceiptsSummaryMapper: ReadReceiptsSummaryMapper,
        private val userId: String
) : ReadService {

    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): ReadService
    }

    /**
     * Both markers move to the room's latest event, which the task looks up itself.
     */
    override fun markAsRead(callback: MatrixCallback<Unit>) {
        setMarkers(SetReadMarkersTask.Params(roomId, markAllAsRead = true), callback)
    }

    /**
     * Only the read receipt moves; the fully-read marker is left as it is.
     */
    override fun setReadReceipt(eventId: String, callback: MatrixCallback<Unit>) {
        setMarkers(SetReadMarkersTask.Params(roomId, readReceiptEventId = eventId), callback)
    }

    /**
     * Only the fully-read marker moves; no receipt is sent.
     */
    override fun setReadMarker(fullyReadEventId: String, callback: MatrixCallback<Unit>) {
        setMarkers(SetReadMarkersTask.Params(roomId, fullyReadEventId = fullyReadEventId), callback)
    }

    /**
     * The task runs on the executor; its result or failure reaches the callback, not the caller of
     * this method.
     */
    private fun setMarkers(params: SetReadMarkersTask.Params, callback: MatrixCallback<Unit>) {
        setReadMarkersTask
                .configureWith(params) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * An event counts as read when its display index is not above that of the event holding the
     * user's receipt; e.g. with the receipt at index 10, events at 7 and 10 are read and 11 is
     * not. With no receipt, or if either event is not in this room's timeline store, the answer is
     * false.
     */
    override fun isEventRead(eventId: String): Boolean {
        // use closes the Realm instance once the block returns, including on the early false
        // returns.
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            val readEventId = ReadReceiptEntity.where(realm, roomId, userId).findFirst()?.eventId ?: return@use false
            val readEvent = TimelineEventEntity.where(realm, roomId, readEventId).findFirst() ?: return@use false
            val event = TimelineEventEntity.where(realm, roomId, eventId).findFirst() ?: return@use false
            event.displayIndex <= readEvent.displayIndex
        }
    }

    /**
     * The receipts summary of the event is mapped to a list; the mapper receives null when no
     * summary is stored.
     */
    override fun getEventReadReceipts(eventId: String): List<ReadReceipt> {
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            readReceiptsSummaryMapper.map(ReadReceiptsSummaryEntity.where(realm, eventId).findFirst())
        }
    }
}
