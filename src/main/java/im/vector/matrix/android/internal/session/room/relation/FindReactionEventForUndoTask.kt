/*
 * Finds which reaction event to redact when the current user takes back a reaction. It reads the
 * stored annotations summary of the target event and picks the entry whose key matches the
 * reaction text. It then scans that entry's source event ids for one sent by the user. The result
 * carries that id, or null when there is no summary, no entry for the key or no event of the
 * user's own.
 */
package im.vector.matrix.android.internal.session.room.relation

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntity
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntityFields
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.task.Task
import io.realm.kotlin.where
import javax.inject.Inject

internal interface FindReactionEventForUndoTask : Task<FindReactionEventForUndoTask.Params, FindReactionEventForUndoTask.Result> {

    data class Params(
            val roomId: String,
            val eventId: String,
            val reaction: String
    )

    /**
     * redactEventId is null whenever there is nothing of the user's to undo.
     */
    data class Result(
            val redactEventId: String?
    )
}

/** Finds the user's own reaction event with a key on an event, among those aggregated on it. */
internal class DefaultFindReactionEventForUndoTask @Inject constructor(private val monarchy: Monarchy,
                                                                       @UserId private val userId: String) : FindReactionEventForUndoTask {

    override suspend fun execute(params: FindReactionEventForUndoTask.Params): FindReactionEventForUndoTask.Result {
        // Set inside the doWithRealm block and read after the block has run.
        var eventId: String? = null
        monarchy.doWithRealm { realm ->
            val reaction = realm.where<EventAnnotationsSummaryEntity>()
                    .equalTo(EventAnnotationsSummaryEntityFields.EVENT_ID, params.eventId)
                    .findFirst()
                    ?.reactionsSummary
                    ?.firstOrNull { it.key == params.reaction }
            // Each source id is looked up in the event table, and an id without a stored event
            // counts as not the user's. The first match wins, so only one id is returned even if
            // several events by the user carry this key.
            eventId = reaction?.sourceEvents?.firstOrNull { EventEntity.where(realm, it).findFirst()?.sender == userId }
        }
        return FindReactionEventForUndoTask.Result(eventId)
    }
}
