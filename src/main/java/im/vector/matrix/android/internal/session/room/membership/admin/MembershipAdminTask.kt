/*
 * Sends a ban, unban or kick request for one user in a room. The Type in Params picks the RoomAPI
 * call, and the same body of user id and optional reason goes with each.
 */
package im.vector.matrix.android.internal.session.room.membership.admin

import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject

/** Kicks, bans or unbans a member. */
internal interface MembershipAdminTask : Task<MembershipAdminTask.Params, Unit> {

    enum class Type {
        BAN,
        UNBAN,
        KICK
    }

    data class Params(
            val type: Type,
            val roomId: String,
            val userId: String,
            val reason: String?
    )
}

internal class DefaultMembershipAdminTask @Inject constructor(private val roomAPI: RoomAPI) : MembershipAdminTask {

    override suspend fun execute(params: MembershipAdminTask.Params) {
        val userIdAndReason = UserIdAndReason(params.userId, params.reason)
        // Unlike the other room tasks shown, this one calls executeRequest without the EventBus.
        executeRequest<Unit> {
            // The when is an expression and covers every Type, so adding a Type requires a new
            // branch here.
            apiCall = when (params.type) {
                MembershipAdminTask.Type.BAN -> roomAPI.ban(params.roomId, userIdAndReason)
                MembershipAdminTask.Type.UNBAN -> roomAPI.unban(params.roomId, userIdAndReason)
                MembershipAdminTask.Type.KICK -> roomAPI.kick(params.roomId, userIdAndReason)
            }
        }
    }
}
