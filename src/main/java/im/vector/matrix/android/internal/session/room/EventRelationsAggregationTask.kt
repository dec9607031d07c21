/*
 * Updates, in one Realm transaction, the annotation summary kept for each event that other events
 * relate to. Each incoming event is decrypted first if encrypted. Its m.relates_to is then read,
 * and by rel_type the target's reaction counts, latest edit, references or poll votes are updated.
 * Each summary is found or created by target event id and linked from the target's timeline
 * entries. Every kind keeps separate source-id lists for local echoes and server events, so an
 * event already recorded is skipped.
 */
package im.vector.matrix.android.internal.session.room

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.message.MessageOptionsContent
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.model.relation.PollSummaryContent
import im.vector.matrix.android.api.session.room.model.relation.RelationType
import im.vector.matrix.android.api.session.room.model.relation.VoteInfo
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.EditAggregatedSummaryEntity
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntity
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntityFields
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.PollResponseAggregatedSummaryEntity
import im.vector.matrix.android.internal.database.model.ReactionAggregatedSummaryEntity
import im.vector.matrix.android.internal.database.model.ReferencesAggregatedSummaryEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.session.room.send.LocalEcho
import im.vector.matrix.android.internal.task.Task
import io.realm.Realm
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import javax.inject.Inject

/**
 * Params carries the events to aggregate and the current user's id. The id is used to mark
 * reactions added by that user and to record that user's own poll vote.
 */
internal interface EventRelationsAggregationTask : Task<EventRelationsAggregationTask.Params, Unit> {

    data class Params(
            val events: List<Event>,
            val userId: String
    )
}

/**
 * Aggregates, on the event they relate to, what new events say about it: reactions (counted by key), edits (the last
 * replacement content of the sender's own event), references and the votes of poll responses.
 */
internal class DefaultEventRelationsAggregationTask @Inject constructor(
        private val monarchy: Monarchy,
        private val cryptoService: CryptoService) : EventRelationsAggregationTask {

    /**
     * Poll summaries are stored as JSON strings, and this adapter reads and writes them.
     */
    private val pollSummaryAdapter = MoshiProvider.providesMoshi().adapter(PollSummaryContent::class.java)

    /**
     * All events of one call are written in a single synchronous transaction in list order. The
     * order counts for edits and votes whose timestamps tie.
     */
    override suspend fun execute(params: EventRelationsAggregationTask.Params) {
        monarchy.runTransactionSync { realm ->
            params.events.forEach { update(realm, it, params.userId) }
        }
    }

    /**
     * Any missing piece makes this return without writing: an encrypted event that fails to
     * decrypt, no event id or room id, no m.relates_to map, or no event_id in it.
     */
    private fun update(realm: Realm, encryptedOrClearEvent: Event, userId: String) {
        val event = if (encryptedOrClearEvent.type == EventType.ENCRYPTED) decrypt(encryptedOrClearEvent) ?: return else encryptedOrClearEvent
        val eventId = event.eventId ?: return
        val roomId = event.roomId ?: return
        val relatesTo = event.content?.get("m.relates_to") as? Map<*, *> ?: return
        val targetEventId = relatesTo["event_id"] as? String ?: return
        // Ids that LocalEcho recognises as local echoes go to the local-echo lists, and all others
        // go to the server-event lists.
        val isLocalEcho = LocalEcho.isLocalEchoId(eventId)
        // A rel_type that matches none of the three branches changes nothing.
        when (relatesTo["rel_type"]) {
            // Only reaction events count here. The key picks the entry, which is created on first
            // use with the event's server time, or the current time when that is missing.
            RelationType.ANNOTATION -> if (event.type == EventType.REACTION) {
                val key = relatesTo["key"] as? String ?: return
                val summary = getOrCreateSummary(realm, roomId, targetEventId)
                val reaction = summary.reactionsSummary.firstOrNull { it.key == key }
                        ?: realm.createObject<ReactionAggregatedSummaryEntity>().also {
                            it.key = key
                            it.firstTimestamp = event.originServerTs ?: System.currentTimeMillis()
                            summary.reactionsSummary.add(it)
                        }
                val sources = if (isLocalEcho) reaction.sourceLocalEcho else reaction.sourceEvents
                // An id already listed was counted before, so returning here keeps a repeated
                // event from raising the count twice.
                if (eventId in sources) return
                // The remote echo of a reaction counted as a local echo replaces it
                val txId = event.unsignedData?.transactionId
                // When the transaction id equals a listed local echo id, that echo is removed and
                // uncounted. For example, count 1 from a local echo drops to 0 here, then rises
                // back to 1 below, giving one reaction and not two.
                if (txId != null && reaction.sourceLocalEcho.remove(txId)) reaction.count--
                sources.add(eventId)
                reaction.count++
                if (event.senderId == userId) reaction.addedByMe = true
            }
            // Only message events count as edits here.
            RelationType.REPLACE    -> if (event.type == EventType.MESSAGE) {
                // Only the sender of an event may edit it
                val target = EventEntity.where(realm, targetEventId).findFirst()
                // A target not yet in the store passes this check, so the edit is still recorded.
                if (target != null && target.sender != event.senderId) return
                // Without m.new_content there is nothing to aggregate, so the event is ignored.
                val newContent = event.content["m.new_content"] as? Map<*, *> ?: return
                val summary = getOrCreateSummary(realm, roomId, targetEventId)
                val edit = summary.editSummary ?: realm.createObject<EditAggregatedSummaryEntity>().also { summary.editSummary = it }
                val sources = if (isLocalEcho) edit.sourceLocalEchoEvents else edit.sourceEvents
                // A repeated id returns early, and so cannot overwrite the content again.
                if (eventId in sources) return
                sources.add(eventId)
                val ts = event.originServerTs ?: System.currentTimeMillis()
                // The newest edit wins: its content replaces the aggregate only if its time is at
                // least the last stored one. For example, with lastEditTs 2000, an edit at 1500 is
                // listed as a source but leaves the content, while one at 2000 replaces it.
                if (ts >= edit.lastEditTs) {
                    @Suppress("UNCHECKED_CAST")
                    edit.aggregatedContent = ContentMapper.map(newContent as Map<String, Any>)
                    edit.lastEditTs = ts
                }
            }
            // References take any event type. An id already listed is not added again but still
            // reaches handleResponse, which does its own duplicate check.
            RelationType.REFERENCE  -> {
                val summary = getOrCreateSummary(realm, roomId, targetEventId)
                val references = summary.referencesSummaryEntity
                        ?: realm.createObject<ReferencesAggregatedSummaryEntity>().also {
                            it.eventId = targetEventId
                            summary.referencesSummaryEntity = it
                        }
                val sources = if (isLocalEcho) references.sourceLocalEcho else references.sourceEvents
                if (eventId !in sources) sources.add(eventId)
                // Only message events whose msgtype is MSGTYPE_RESPONSE are counted as poll votes.
                if (event.type == EventType.MESSAGE && event.content["msgtype"] == MessageType.MSGTYPE_RESPONSE) {
                    handleResponse(realm, event, eventId, summary, isLocalEcho, userId)
                }
            }
        }
    }

    /** Counts the sender's vote on the poll: the option whose value the response names; a later vote replaces theirs. */
    private fun handleResponse(realm: Realm, event: Event, eventId: String, summary: EventAnnotationsSummaryEntity, isLocalEcho: Boolean,
                               userId: String) {
        val senderId = event.senderId ?: return
        // The poll is the summary's own target event, read as MessageOptionsContent. If that event
        // is not stored, or it has no options, the vote is dropped.
        val poll = EventEntity.where(realm, summary.eventId).findFirst()?.let { ContentMapper.map(it.content).toModel<MessageOptionsContent>() }
        val options = poll?.options ?: return
        // The response body must equal an option's value. For example, options with values 'a' and
        // 'b' and a body of 'b' give index 1, while a body matching no option ends here.
        val optionIndex = options.indexOfFirst { it.value == event.content?.get("body") }.takeIf { it >= 0 } ?: return
        val pollSummary = summary.pollResponseSummary
                ?: realm.createObject<PollResponseAggregatedSummaryEntity>().also { summary.pollResponseSummary = it }
        val sources = if (isLocalEcho) pollSummary.sourceLocalEchoEvents else pollSummary.sourceEvents
        if (eventId in sources) return
        // A server event removes its local echo from the local list by transaction id. No count
        // changes, since votes are kept one per sender.
        event.unsignedData?.transactionId?.let { pollSummary.sourceLocalEchoEvents.remove(it) }
        sources.add(eventId)
        pollSummary.nbOptions = options.size
        // A missing aggregate starts from an empty PollSummaryContent.
        val content = pollSummary.aggregatedContent?.let { pollSummaryAdapter.fromJson(it) } ?: PollSummaryContent()
        val timestamp = event.originServerTs ?: System.currentTimeMillis()
        // If the sender already has a newer vote stored, this one is ignored. For example, a
        // stored vote at 3000 beats this one at 2000, while an equal time lets this one replace
        // it.
        if (content.votes.any { it.userId == senderId && it.voteTimestamp > timestamp }) return
        // Removes all of the sender's earlier votes before appending this one, so each sender
        // keeps at most one vote.
        val votes = content.votes.filter { it.userId != senderId } + VoteInfo(senderId, optionIndex, timestamp)
        // myVote changes only for the current user's own votes. Votes by others keep the stored
        // value.
        val myVote = if (senderId == userId) optionIndex else content.myVote
        pollSummary.aggregatedContent = pollSummaryAdapter.toJson(PollSummaryContent(myVote, votes))
    }

    /**
     * Only MXCryptoError is caught and turned into null, which makes update skip the event; any
     * other exception propagates out of the transaction. The copy keeps the event's ids and other
     * fields and takes only the clear type and content. A clear event with no string type also
     * gives null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun decrypt(event: Event): Event? {
        val clearEvent = try {
            cryptoService.decryptEvent(event, "").clearEvent
        } catch (failure: MXCryptoError) {
            return null
        }
        return event.copy(type = clearEvent["type"] as? String ?: return null, content = clearEvent["content"] as? Content)
    }

    /**
     * Looks up the summary by target event id. When absent, it is created with that id as its
     * primary key, and the room id is set only at creation.
     */
    private fun getOrCreateSummary(realm: Realm, roomId: String, eventId: String): EventAnnotationsSummaryEntity {
        val summary = realm.where<EventAnnotationsSummaryEntity>().equalTo(EventAnnotationsSummaryEntityFields.EVENT_ID, eventId).findFirst()
                ?: realm.createObject<EventAnnotationsSummaryEntity>(eventId).also { it.roomId = roomId }
        // The timeline's entry of the event shows the summary
        realm.where<TimelineEventEntity>().equalTo(TimelineEventEntityFields.EVENT_ID, eventId).findAll().forEach { it.annotations = summary }
        return summary
    }
}
