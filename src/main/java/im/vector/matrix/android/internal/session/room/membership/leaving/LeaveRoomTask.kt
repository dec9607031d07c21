/*
 * Leaves a room. The default task sends RoomAPI.leave with the reason in a map body, through
 * executeRequest with the EventBus, and writes nothing to the store itself.
 */
package im.vector.matrix.android.internal.session.room.membership.leaving

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface LeaveRoomTask : Task<LeaveRoomTask.Params, Unit> {
    data class Params(
            val roomId: String,
            val reason: String?
    )
}

internal class DefaultLeaveRoomTask @Inject constructor(private val roomAPI: RoomAPI,
                                                        private val eventBus: EventBus) : LeaveRoomTask {

    override suspend fun execute(params: LeaveRoomTask.Params) {
        return executeRequest(eventBus) {
            // A null reason is still put into the map under the key reason.
            apiCall = roomAPI.leave(params.roomId, mapOf("reason" to params.reason))
        }
    }
}
