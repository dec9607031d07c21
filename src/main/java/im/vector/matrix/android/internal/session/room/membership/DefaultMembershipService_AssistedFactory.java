/*
 * Builds a MembershipService for one room by joining the room ID supplied by the caller with
 * injected dependencies. Dagger fills the eight providers through the injected constructor. Each
 * create call then resolves all of them and passes them, with the room ID, into the
 * DefaultMembershipService constructor.
 */
package im.vector.matrix.android.internal.session.room.membership;

import com.zhuinden.monarchy.Monarchy;

import im.vector.matrix.android.api.session.room.members.MembershipService;
import im.vector.matrix.android.internal.di.UserId;
import im.vector.matrix.android.internal.session.room.membership.admin.MembershipAdminTask;
import im.vector.matrix.android.internal.session.room.membership.joining.InviteTask;
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask;
import im.vector.matrix.android.internal.session.room.membership.leaving.LeaveRoomTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultMembershipService_AssistedFactory implements DefaultMembershipService.Factory {
  private final Provider<Monarchy> monarchy;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<LoadRoomMembersTask> loadRoomMembersTask;

  private final Provider<InviteTask> inviteTask;

  private final Provider<JoinRoomTask> joinTask;

  private final Provider<LeaveRoomTask> leaveRoomTask;

  private final Provider<MembershipAdminTask> membershipAdminTask;

  /**
   * The UserId qualifier on the constructor parameter makes this provider yield the String bound
   * under that qualifier, not any other String binding.
   */
  private final Provider<String> userId;

  @Inject
  public DefaultMembershipService_AssistedFactory(Provider<Monarchy> monarchy,
      Provider<TaskExecutor> taskExecutor, Provider<LoadRoomMembersTask> loadRoomMembersTask,
      Provider<InviteTask> inviteTask, Provider<JoinRoomTask> joinTask,
      Provider<LeaveRoomTask> leaveRoomTask, Provider<MembershipAdminTask> membershipAdminTask,
      @UserId Provider<String> userId) {
    this.monarchy = monarchy;
    this.taskExecutor = taskExecutor;
    this.loadRoomMembersTask = loadRoomMembersTask;
    this.inviteTask = inviteTask;
    this.joinTask = joinTask;
    this.leaveRoomTask = leaveRoomTask;
    this.membershipAdminTask = membershipAdminTask;
    this.userId = userId;
  }

  /**
   * The providers are resolved here rather than in the constructor, so every service gets freshly
   * fetched dependencies and the user ID as it is bound when create runs; the same room ID given
   * twice yields two separate services.
   */
  @Override
  public MembershipService create(String roomId) {
    return new DefaultMembershipService(roomId, this.monarchy.get(), this.taskExecutor.get(), this.loadRoomMembersTask.get(), this.inviteTask.get(), this.joinTask.get(), this.leaveRoomTask.get(), this.membershipAdminTask.get(), this.userId.get());
  }
}
