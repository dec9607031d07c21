/*
 * Applies a batch of redaction events to the store in one synchronous Realm transaction. For each
 * redaction, pruneEvent finds the redacted event by id. It lets removeReaction take a redacted
 * reaction off its target's annotation summary, and strips the content down to the keys
 * ALLOWED_KEYS lists for the event type. It then records the redaction in the unsigned data.
 * Redactions without a target id, or whose target is not stored, are skipped.
 */
package im.vector.matrix.android.internal.session.room.prune

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.UnsignedData
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntity
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.task.Task
import io.realm.Realm
import io.realm.kotlin.where
import javax.inject.Inject

internal interface PruneEventTask : Task<PruneEventTask.Params, Unit> {

    data class Params(
            val redactionEvents: List<Event>
    )
}

/**
 * Applies redactions to the stored events: the redacted event keeps only the content keys that the protocol keeps for
 * its type, and the redaction in its unsigned data; a redacted reaction leaves its event's reaction count.
 */
internal class DefaultPruneEventTask @Inject constructor(private val monarchy: Monarchy) : PruneEventTask {

    /**
     * Every redaction in the batch is applied within the same transaction.
     */
    override suspend fun execute(params: PruneEventTask.Params) {
        monarchy.runTransactionSync { realm ->
            params.redactionEvents.forEach { pruneEvent(realm, it) }
        }
    }

    private fun pruneEvent(realm: Realm, redactionEvent: Event) {
        // A redaction without a redacts id, or whose target is not in the store, is ignored.
        val redactedId = redactionEvent.redacts ?: return
        val redactedEvent = EventEntity.where(realm, redactedId).findFirst() ?: return
        // The reaction count is updated before the content is stripped, because removeReaction
        // needs the m.relates_to block; reactions have no ALLOWED_KEYS entry, so pruning removes
        // every content key.
        if (redactedEvent.type == EventType.REACTION) {
            removeReaction(realm, redactedEvent)
        }
        val content = ContentMapper.map(redactedEvent.content).orEmpty()
        // Types missing from the table keep no content key; e.g. a message loses its body, while a
        // member event keeps only membership.
        val allowedKeys = ALLOWED_KEYS[redactedEvent.type].orEmpty()
        redactedEvent.content = ContentMapper.map(content.filterKeys { it in allowedKeys })
        val unsignedAdapter = MoshiProvider.providesMoshi().adapter(UnsignedData::class.java)
        // Existing unsigned data is parsed and kept; when there is none, a fresh one with null age
        // is used.
        val unsigned = redactedEvent.unsignedData?.let { unsignedAdapter.fromJson(it) } ?: UnsignedData(age = null)
        // The whole redaction event is stored as redactedEvent, replacing any one stored before.
        redactedEvent.unsignedData = unsignedAdapter.toJson(unsigned.copy(redactedEvent = redactionEvent))
    }

    /**
     * Finds the annotation summary of the event the reaction relates to, then the entry with the
     * same reaction key, and removes this reaction's event id from it. The count only drops when
     * the id was present, so a reaction pruned twice counts once. E.g. count 2 with sources [a,
     * b]: pruning a gives 1, pruning b gives 0 and deletes the entry. A missing relates_to, event
     * id, summary or entry ends the method without a change.
     */
    private fun removeReaction(realm: Realm, reactionEvent: EventEntity) {
        val relatesTo = ContentMapper.map(reactionEvent.content)?.get("m.relates_to") as? Map<*, *> ?: return
        val summary = realm.where<EventAnnotationsSummaryEntity>()
                .equalTo("eventId", relatesTo["event_id"] as? String ?: return).findFirst() ?: return
        val reaction = summary.reactionsSummary.firstOrNull { it.key == relatesTo["key"] } ?: return
        if (reaction.sourceEvents.remove(reactionEvent.eventId)) {
            reaction.count--
            if (reaction.count == 0) {
                reaction.deleteFromRealm()
            }
        }
    }

    companion object {
        // The content keys that a redaction keeps, by event type (client-server spec, redactions)
        private val ALLOWED_KEYS = mapOf(
                EventType.STATE_ROOM_MEMBER to listOf("membership"),
                EventType.STATE_ROOM_CREATE to listOf("creator"),
                EventType.STATE_ROOM_JOIN_RULES to listOf("join_rule"),
                EventType.STATE_ROOM_POWER_LEVELS to listOf("ban", "events", "events_default", "kick", "redact", "state_default", "users",
                        "users_default"),
                EventType.STATE_ROOM_ALIASES to listOf("aliases"),
                EventType.STATE_ROOM_HISTORY_VISIBILITY to listOf("history_visibility")
        )
    }
}
