package im.vector.matrix.android.internal.database.helper

import im.vector.matrix.android.internal.database.model.ChunkEntity
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntity
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntityFields
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.ReadReceiptsSummaryEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.session.room.membership.RoomMemberHelper
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where

/** Adds an event at the newer end of the chunk, with its sender's name and avatar as they are now in the room. */
internal fun ChunkEntity.addTimelineEvent(realm: Realm, roomId: String, eventEntity: EventEntity): TimelineEventEntity {
    val eventId = eventEntity.eventId
    timelineEvents.where().equalTo(TimelineEventEntityFields.EVENT_ID, eventId).findFirst()?.let { return it }
    val displayIndex = (timelineEvents.where().max(TimelineEventEntityFields.DISPLAY_INDEX)?.toInt() ?: 0) + 1
    val localId = (realm.where<TimelineEventEntity>().max(TimelineEventEntityFields.LOCAL_ID)?.toLong() ?: 0L) + 1
    val sender = eventEntity.sender?.let { RoomMemberHelper(realm, roomId).getLastRoomMember(it) }
    val timelineEventEntity = realm.createObject(TimelineEventEntity::class.java).apply {
        this.localId = localId
        this.root = eventEntity
        this.eventId = eventId
        this.roomId = roomId
        this.displayIndex = displayIndex
        this.senderName = sender?.displayName
        this.senderAvatar = sender?.avatarUrl
        this.isUniqueDisplayName = RoomMemberHelper(realm, roomId).isUniqueDisplayName(sender?.displayName)
        // Receipts, reactions and edits may have come before the event
        this.readReceipts = ReadReceiptsSummaryEntity.where(realm, eventId).findFirst()
        this.annotations = realm.where<EventAnnotationsSummaryEntity>().equalTo(EventAnnotationsSummaryEntityFields.EVENT_ID, eventId).findFirst()
    }
    // An edit that came before its event counts only when the event's sender made it
    val edit = timelineEventEntity.annotations?.editSummary
    if (edit != null && (edit.sourceEvents + edit.sourceLocalEchoEvents).any { EventEntity.where(realm, it).findFirst()?.sender != eventEntity.sender }) {
        timelineEventEntity.annotations?.editSummary = null
    }
    timelineEvents.add(timelineEventEntity)
    return timelineEventEntity
}

/** The events of the chunk, newest first. */
internal fun ChunkEntity.latestTimelineEvents() = timelineEvents.where().sort(TimelineEventEntityFields.DISPLAY_INDEX, Sort.DESCENDING).findAll()
