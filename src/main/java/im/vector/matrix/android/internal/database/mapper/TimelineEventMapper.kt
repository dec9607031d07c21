package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.room.model.ReadReceipt
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import javax.inject.Inject

internal class TimelineEventMapper @Inject constructor(private val readReceiptsSummaryMapper: ReadReceiptsSummaryMapper) {

    fun map(timelineEventEntity: TimelineEventEntity, buildReadReceipts: Boolean = true): TimelineEvent {
        val readReceipts = if (buildReadReceipts) {
            readReceiptsSummaryMapper.map(timelineEventEntity.readReceipts)
                    .sortedByDescending { it.originServerTs }
        } else {
            emptyList<ReadReceipt>()
        }
        return TimelineEvent(
                root = timelineEventEntity.root!!.asDomain(),
                eventId = timelineEventEntity.eventId,
                localId = timelineEventEntity.localId,
                displayIndex = timelineEventEntity.displayIndex,
                senderName = timelineEventEntity.senderName,
                isUniqueDisplayName = timelineEventEntity.isUniqueDisplayName,
                senderAvatar = timelineEventEntity.senderAvatar,
                readReceipts = readReceipts
        )
    }
}
