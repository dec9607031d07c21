/*
 * Stores and removes the local echoes of events being sent, writing asynchronously to Realm
 * through Monarchy. createLocalEcho saves the event as unsent and wraps it in a timeline event
 * with the sender's current name and avatar. It then adds that timeline event to the room's
 * sending list and refreshes the room summary. deleteFailedEcho removes the timeline and event
 * rows of an id and refreshes the summary as well.
 */
package im.vector.matrix.android.internal.session.room.send

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper
import im.vector.matrix.android.internal.database.mapper.toEntity
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater
import im.vector.matrix.android.internal.session.room.membership.RoomMemberHelper
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The local echoes of a room: the events being sent, kept in the room's sending list until the homeserver has them.
 */
internal class LocalEchoRepository @Inject constructor(private val monarchy: Monarchy,
                                                       private val roomSummaryUpdater: RoomSummaryUpdater,
                                                       private val eventBus: EventBus,
                                                       private val timelineEventMapper: TimelineEventMapper) {

    fun createLocalEcho(event: Event) {
        // A missing room, sender or event id throws at once on the caller's thread, before any
        // write is queued.
        val roomId = event.roomId ?: throw IllegalStateException("You should have set a roomId for your event")
        val senderId = event.senderId ?: throw IllegalStateException("You should have set a senderId for your event")
        val eventId = event.eventId ?: throw IllegalStateException("You should have set an eventId for your event")
        // The write runs asynchronously, so the echo may not exist yet when this method returns.
        monarchy.writeAsync { realm ->
            val roomEntity = RoomEntity.where(realm, roomId).findFirst() ?: return@writeAsync
            val eventEntity = realm.copyToRealm(event.toEntity(roomId, SendState.UNSENT, System.currentTimeMillis()))
            val memberHelper = RoomMemberHelper(realm, roomId)
            val sender = memberHelper.getLastRoomMember(senderId)
            val timelineEventEntity = realm.createObject<TimelineEventEntity>().apply {
                // localId is one more than the highest value in the whole table, across all rooms:
                // with a maximum of 41 the echo gets 42, and an empty table gives 1.
                this.localId = (realm.where<TimelineEventEntity>().max(TimelineEventEntityFields.LOCAL_ID)?.toLong() ?: 0L) + 1
                this.root = eventEntity
                this.eventId = eventId
                this.roomId = roomId
                // Name and avatar come from the sender's last known membership, and both stay null
                // when no member is found.
                this.senderName = sender?.displayName
                this.senderAvatar = sender?.avatarUrl
                this.isUniqueDisplayName = memberHelper.isUniqueDisplayName(sender?.displayName)
            }
            // The echo is reached through the room's sending list.
            roomEntity.sendingTimelineEvents.add(timelineEventEntity)
            // The summary is refreshed in the same transaction, so it can reflect the new echo.
            roomSummaryUpdater.update(realm, roomId)
        }
    }

    /** Removes an echo, after its sending failed or was cancelled. */
    fun deleteFailedEcho(roomId: String, eventId: String) {
        monarchy.writeAsync { realm ->
            TimelineEventEntity.where(realm, roomId, eventId).findAll().forEach { it.deleteFromRealm() }
            EventEntity.where(realm, eventId).findAll().deleteAllFromRealm()
            roomSummaryUpdater.update(realm, roomId)
        }
    }
}
