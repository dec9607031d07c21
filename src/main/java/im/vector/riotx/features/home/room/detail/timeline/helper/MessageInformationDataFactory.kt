package im.vector.riotx.features.home.room.detail.timeline.helper

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.features.home.room.detail.timeline.item.MessageInformationData
import im.vector.riotx.features.home.room.detail.timeline.item.ReactionInfoData
import javax.inject.Inject

/**
 * The information shown with an event: its sender's name and avatar (left out when the event just above came from
 * the same sender within a few minutes), its time, its reactions (most used first), whether it was edited, and its read receipts.
 */
class MessageInformationDataFactory @Inject constructor(private val session: Session,
                                                        private val dateFormatter: VectorDateFormatter,
                                                        private val colorProvider: ColorProvider) {

    /** [previousEvent] is the event shown just above [event] in the timeline (the older one), if any. */
    fun create(event: TimelineEvent, previousEvent: TimelineEvent?): MessageInformationData {
        val eventId = event.eventId
        val senderId = event.root.senderId ?: ""
        val date = event.root.originServerTs ?: 0L
        val previousDate = previousEvent?.root?.originServerTs ?: 0L
        val isNextMessageReceivedMoreThanOneHourAgo = date - previousDate > GROUP_DELAY_MILLIS
        val showInformation = previousEvent == null
                || previousEvent.root.senderId != event.root.senderId
                || previousEvent.root.type != EventType.MESSAGE
                || isNextMessageReceivedMoreThanOneHourAgo
        val annotations = event.annotations
        return MessageInformationData(
                eventId = eventId,
                senderId = senderId,
                sendState = event.sendState,
                time = if (date == 0L) null else dateFormatter.formatMessageHour(date),
                avatarUrl = event.senderAvatar,
                memberName = event.getDisambiguatedDisplayName(),
                showInformation = showInformation,
                orderedReactionList = annotations?.reactionsSummary
                        ?.filter { it.count > 0 }
                        ?.sortedWith(compareByDescending<im.vector.matrix.android.api.session.room.model.ReactionAggregatedSummary> { it.count }
                                .thenBy { it.firstTimestamp })
                        ?.map { ReactionInfoData(it.key, it.count, it.addedByMe) },
                hasBeenEdited = annotations?.editSummary != null,
                pollResponseSummary = annotations?.pollResponseSummary?.aggregatedContent,
                readReceipts = event.readReceipts
        )
    }

    companion object {
        private const val GROUP_DELAY_MILLIS = 5 * 60 * 1000L
    }
}
