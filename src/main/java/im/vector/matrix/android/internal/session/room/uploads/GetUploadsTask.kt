package im.vector.matrix.android.internal.session.room.uploads

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.uploads.GetUploadsResult
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.room.timeline.PaginationDirection
import im.vector.matrix.android.internal.session.room.timeline.PaginationResponse
import im.vector.matrix.android.internal.session.sync.SyncTokenStore
import im.vector.matrix.android.internal.task.Task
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
        val since = params.since ?: tokenStore.getLastToken() ?: return GetUploadsResult(emptyList(), "", false)
        val filter = if (params.isRoomEncrypted) null else FILTER
        val chunk = executeRequest<PaginationResponse>(eventBus) {
            apiCall = roomAPI.getRoomMessagesFrom(params.roomId, since, PaginationDirection.BACKWARDS.value, params.numberOfEvents, filter)
        }
        val uploadEvents = chunk.events.filter { it.type == EventType.MESSAGE && it.content?.get("url") is String }
        return GetUploadsResult(uploadEvents, chunk.end.orEmpty(), chunk.events.isNotEmpty() && chunk.end != chunk.start)
    }

    companion object {
        // Only the messages with a url (a room event filter)
        private const val FILTER = "{\"contains_url\":true,\"types\":[\"m.room.message\"]}"
    }
}
