/*
 * Removes a tag from a room for the current user. The task makes one RoomAPI.deleteTag request
 * through executeRequest, with the user id that was injected.
 */
package im.vector.matrix.android.internal.session.room.tags

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The result is Unit, so success or failure is all a caller learns.
 */
internal interface DeleteTagFromRoomTask : Task<DeleteTagFromRoomTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val tag: String
    )
}

/**
 * The injected userId is the account whose tag is removed.
 */
internal class DefaultDeleteTagFromRoomTask @Inject constructor(private val roomAPI: RoomAPI,
                                                                private val userId: String,
                                                                private val eventBus: EventBus) : DeleteTagFromRoomTask {

    /**
     * Any request failure comes out of executeRequest and reaches the caller's callback through
     * the task run.
     */
    override suspend fun execute(params: DeleteTagFromRoomTask.Params) {
        executeRequest<Unit>(eventBus) {
            apiCall = roomAPI.deleteTag(userId, params.roomId, params.tag)
        }
    }
}
