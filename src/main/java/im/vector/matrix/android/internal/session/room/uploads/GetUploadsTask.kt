/*
 * Fetches one backward page of a room's messages and keeps those that carry a file. The page
 * starts at the caller's token or, if there is none, the last sync token. Unencrypted rooms are
 * filtered by the homeserver, while encrypted ones are fetched whole and get their clear content
 * from the local store before the file test. The result holds the kept events, the page's end
 * token and whether more pages may follow.
 */
package im.vector.matrix.android.internal.session.room.uploads

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.uploads.GetUploadsResult
import im.vector.matrix.android.internal.database.mapper.withClearContent
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.room.timeline.PaginationDirection
import im.vector.matrix.android.internal.session.room.timeline.PaginationResponse
import im.vector.matrix.android.internal.session.sync.SyncTokenStore
import im.vector.matrix.android.internal.task.Task
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetUploadsTask : Task<GetUploadsTask.Params, GetUploadsResult> {

    data class Params(
            val roomId: String,
            val isRoomEncrypted: Boolean,
            val numberOfEvents: Int,
            val since: String?
    )
}

/** Pages backwards through a room's messages and keeps those with a file. */
internal class DefaultGetUploadsTask @Inject constructor(private val roomAPI: RoomAPI,
                                                         private val tokenStore: SyncTokenStore,
                                                         private val monarchy: Monarchy,
                                                         private val eventBus: EventBus) : GetUploadsTask {

    override suspend fun execute(params: GetUploadsTask.Params): GetUploadsResult {
        // With no caller token and no sync token there is nothing to page from: an empty list, an
        // empty token and false come back without any request.
        val since = params.since ?: tokenStore.getLastToken() ?: return GetUploadsResult(emptyList(), "", false)
        // The filter allows only the m.room.message type, which would exclude an encrypted room's
        // events, so those rooms are fetched unfiltered and sorted out locally.
        val filter = if (params.isRoomEncrypted) null else FILTER
        val chunk = executeRequest<PaginationResponse>(eventBus) {
            // Backwards from since, asking for at most numberOfEvents events.
            apiCall = roomAPI.getRoomMessagesFrom(params.roomId, since, PaginationDirection.BACKWARDS.value, params.numberOfEvents, filter)
        }
        // An event that is not in the store, or is stored without a decryption result, gets null
        // clear content and then fails the file test below.
        val events = if (!params.isRoomEncrypted) chunk.events else Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            // an encrypted room's messages as the session decrypted them when they came
            chunk.events.map { it.withClearContent(it.eventId?.let { eventId -> EventEntity.where(realm, eventId).findFirst() }?.decryptionResultJson) }
        }
        // Either a url string or a file object in the content counts as an upload. Any other event
        // type is dropped.
        val uploadEvents = events.filter { it.type == EventType.MESSAGE && (it.content?.get("url") is String || it.content?.get("file") is Map<*, *>) }
        // More may follow only when the page had events and its end token differs from its start;
        // an empty chunk gives false whatever the tokens. The check uses the unfiltered chunk, so
        // a page without uploads can still report more.
        return GetUploadsResult(uploadEvents, chunk.end.orEmpty(), chunk.events.isNotEmpty() && chunk.end != chunk.start)
    }

    companion object {
        // Only the messages with a url (a room event filter)
        private const val FILTER = "{\"contains_url\":true,\"types\":[\"m.room.message\"]}"
    }
}
