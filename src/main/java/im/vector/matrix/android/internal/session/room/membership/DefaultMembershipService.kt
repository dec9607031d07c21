/*
 * Serves the members of one room. Reads query the store synchronously through RoomMemberHelper.
 * Loading, inviting, joining, leaving and the admin actions are each handed to their own task on
 * the TaskExecutor, together with the caller's callback. The room id comes from the assisted
 * factory and goes into every task's Params, so callers never pass it. Each of these calls returns
 * the Cancelable of its task run.
 */
package im.vector.matrix.android.internal.session.room.membership

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.members.MembershipService
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.database.mapper.asDomain
import im.vector.matrix.android.internal.session.room.membership.admin.MembershipAdminTask
import im.vector.matrix.android.internal.session.room.membership.joining.InviteTask
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask
import im.vector.matrix.android.internal.session.room.membership.leaving.LeaveRoomTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.Realm

internal class DefaultMembershipService @AssistedInject constructor(
        @Assisted private val roomId: String,
        private val monarchy: Monarchy,
        private val taskExecutor: TaskExecutor,
        private val loadRoomMembersTask: LoadRoomMembersTask,
        private val inviteTask: InviteTask,
        private val joinTask: JoinRoomTask,
        private val leaveRoomTask: LeaveRoomTask,
        private val membershipAdminTask: MembershipAdminTask,
        private val userId: String
) : MembershipService {

    @AssistedInject.Factory
    interface Factory {
        fun create(roomId: String): MembershipService
    }

    /**
     * The task itself returns early once the store flags all members as loaded, so repeated calls
     * make no further request.
     */
    override fun loadRoomMembersIfNeeded(matrixCallback: MatrixCallback<Unit>): Cancelable {
        val params = LoadRoomMembersTask.Params(roomId)
        return loadRoomMembersTask
                .configureWith(params) {
                    this.callback = matrixCallback
                }
                .executeBy(taskExecutor)
    }

    /**
     * The userId parameter here names the member being looked up and shadows the injected field of
     * the same name.
     */
    override fun getRoomMember(userId: String): RoomMemberSummary? {
        // The entity is mapped with asDomain before use ends and the instance is closed, because
        // objects from a closed Realm can't be read.
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            RoomMemberHelper(realm, roomId).getLastRoomMember(userId)?.asDomain()
        }
    }

    override fun getRoomMembers(): List<RoomMemberSummary> {
        // Active means joined or invited. The list is mapped to plain summaries while the instance
        // is still open.
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            RoomMemberHelper(realm, roomId).queryActiveRoomMembersEvent().findAll().map { it.asDomain() }
        }
    }

    override fun getNumberOfJoinedMembers(): Int {
        // Counts joined members only; invited members are not included.
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            RoomMemberHelper(realm, roomId).getNumberOfJoinedMembers()
        }
    }

    /**
     * Ban, unban and kick differ only in the Type they pass to admin.
     */
    override fun ban(userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable {
        return admin(MembershipAdminTask.Type.BAN, userId, reason, callback)
    }

    override fun unban(userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable {
        return admin(MembershipAdminTask.Type.UNBAN, userId, reason, callback)
    }

    override fun kick(userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable {
        return admin(MembershipAdminTask.Type.KICK, userId, reason, callback)
    }

    /**
     * Builds one MembershipAdminTask run for this room. A null reason is passed on as it is.
     */
    private fun admin(type: MembershipAdminTask.Type, userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable {
        return membershipAdminTask
                .configureWith(MembershipAdminTask.Params(type, roomId, userId, reason)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    override fun invite(userId: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable {
        return inviteTask
                .configureWith(InviteTask.Params(roomId, userId, reason)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * The room id goes into the task's roomIdOrAlias field, and the via servers are forwarded with
     * the join request.
     */
    override fun join(reason: String?, viaServers: List<String>, callback: MatrixCallback<Unit>): Cancelable {
        return joinTask
                .configureWith(JoinRoomTask.Params(roomId, reason, viaServers)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * Leaving returns at once; any change to the stored membership is not made here.
     */
    override fun leave(reason: String?, callback: MatrixCallback<Unit>): Cancelable {
        return leaveRoomTask
                .configureWith(LeaveRoomTask.Params(roomId, reason)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
