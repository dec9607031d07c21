package im.vector.matrix.android.api.session.room.members

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.util.Cancelable

/**
 * The members of a room, and the user's own membership in it.
 */
interface MembershipService {

    /**
     * Fetches all the members of the room from the homeserver (a sync brings only some of them).
     */
    fun loadRoomMembersIfNeeded(matrixCallback: MatrixCallback<Unit>): Cancelable

    /**
     * The member of this user id, if the room has one.
     */
    fun getRoomMember(userId: String): RoomMemberSummary?

    /**
     * The joined and invited members of the room.
     */
    fun getRoomMembers(): List<RoomMemberSummary>

    fun getNumberOfJoinedMembers(): Int

    fun invite(userId: String, reason: String? = null, callback: MatrixCallback<Unit>): Cancelable

    fun ban(userId: String, reason: String? = null, callback: MatrixCallback<Unit>): Cancelable

    fun unban(userId: String, reason: String? = null, callback: MatrixCallback<Unit>): Cancelable

    fun kick(userId: String, reason: String? = null, callback: MatrixCallback<Unit>): Cancelable

    fun join(reason: String? = null, viaServers: List<String> = emptyList(), callback: MatrixCallback<Unit>): Cancelable

    fun leave(reason: String? = null, callback: MatrixCallback<Unit>): Cancelable
}
