/*
 * Fetches one page of a room directory. The task's Params carry the server to ask and the search
 * and paging settings, and the default implementation passes both to RoomAPI.publicRooms through
 * executeRequest, which also gets the EventBus.
 */
package im.vector.matrix.android.internal.session.room.directory

import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsResponse
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetPublicRoomTask : Task<GetPublicRoomTask.Params, PublicRoomsResponse> {
    data class Params(
            // null for the user's own homeserver
            val server: String?,
            val publicRoomsParams: PublicRoomsParams
    )
}

internal class DefaultGetPublicRoomTask @Inject constructor(private val roomAPI: RoomAPI,
                                                            private val eventBus: EventBus) : GetPublicRoomTask {

    /**
     * Each call makes exactly one request, with no retry or caching here. The server value is
     * passed through unchanged, including null.
     */
    override suspend fun execute(params: GetPublicRoomTask.Params): PublicRoomsResponse {
        return executeRequest(eventBus) {
            apiCall = roomAPI.publicRooms(params.server, params.publicRoomsParams)
        }
    }
}
