package im.vector.matrix.android.internal.session.room.timeline

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.database.model.ChunkEntity
import im.vector.matrix.android.internal.database.model.ChunkEntityFields
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject

internal interface ClearUnlinkedEventsTask : Task<ClearUnlinkedEventsTask.Params, Unit> {

    data class Params(val roomId: String)
}

/** Drops the chunks of a room that are not joined to its live chunk (those that a jump to an event fetched). */
internal class DefaultClearUnlinkedEventsTask @Inject constructor(private val monarchy: Monarchy) : ClearUnlinkedEventsTask {

    override suspend fun execute(params: ClearUnlinkedEventsTask.Params) {
        monarchy.runTransactionSync { realm ->
            val unlinkedChunks = ChunkEntity.where(realm, params.roomId).equalTo(ChunkEntityFields.IS_LAST_FORWARD, false).findAll()
            unlinkedChunks.forEach { chunk -> chunk.timelineEvents.toList().forEach { it.deleteFromRealm() } }
            unlinkedChunks.deleteAllFromRealm()
        }
    }
}
