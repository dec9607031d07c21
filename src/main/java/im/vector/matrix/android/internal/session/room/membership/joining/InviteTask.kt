/*
 * Invites one user to a room. The default task wraps the user id and the optional reason in an
 * InviteBody and sends it through RoomAPI.invite, with executeRequest given the EventBus.
 */
package im.vector.matrix.android.internal.session.room.membership.joining

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface InviteTask : Task<InviteTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val userId: String,
            val reason: String?
    )
}

internal class DefaultInviteTask @Inject constructor(private val roomAPI: RoomAPI,
                                                     private val eventBus: EventBus) : InviteTask {

    /**
     * Nothing is written to the store here; the only outcome is the request's success or failure.
     */
    override suspend fun execute(params: InviteTask.Params) {
        return executeRequest(eventBus) {
            apiCall = roomAPI.invite(params.roomId, InviteBody(params.userId, params.reason))
        }
    }
}
