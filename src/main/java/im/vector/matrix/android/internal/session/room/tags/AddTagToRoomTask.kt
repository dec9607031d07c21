/*
 * Puts a tag, with an optional order, on a room for the current user. The task sends one
 * RoomAPI.putTag request through executeRequest. The user id is injected, so callers give only the
 * room, the tag and the order.
 */
package im.vector.matrix.android.internal.session.room.tags

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface AddTagToRoomTask : Task<AddTagToRoomTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val tag: String,
            val order: Double?
    )
}

/**
 * The injected userId is the account that the tag belongs to.
 */
internal class DefaultAddTagToRoomTask @Inject constructor(private val roomAPI: RoomAPI,
                                                           private val userId: String,
                                                           private val eventBus: EventBus) : AddTagToRoomTask {

    override suspend fun execute(params: AddTagToRoomTask.Params) {
        executeRequest<Unit>(eventBus) {
            // A null order is filtered out, so the body is {} instead of {"order": null}; for
            // example, order 0.5 sends {"order": 0.5}.
            apiCall = roomAPI.putTag(userId, params.roomId, params.tag, mapOf("order" to params.order).filterValues { it != null })
        }
    }
}
