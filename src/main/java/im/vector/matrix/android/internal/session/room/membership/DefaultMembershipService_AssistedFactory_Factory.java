/*
 * Supplies the membership service's assisted factory to Dagger. It holds eight providers, and get
 * hands the providers themselves, not their values, to newInstance, which calls the assisted
 * factory's constructor. Nothing is resolved at this stage. Each dependency is fetched only later,
 * when the assisted factory's create is called for a room, so this factory can be built before
 * those dependencies are needed.
 */
package im.vector.matrix.android.internal.session.room.membership;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.membership.admin.MembershipAdminTask;
import im.vector.matrix.android.internal.session.room.membership.joining.InviteTask;
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask;
import im.vector.matrix.android.internal.session.room.membership.leaving.LeaveRoomTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultMembershipService_AssistedFactory_Factory implements Factory<DefaultMembershipService_AssistedFactory> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

  private final Provider<InviteTask> inviteTaskProvider;

  private final Provider<JoinRoomTask> joinTaskProvider;

  private final Provider<LeaveRoomTask> leaveRoomTaskProvider;

  private final Provider<MembershipAdminTask> membershipAdminTaskProvider;

  /**
   * Passed through unresolved; the user ID is read only inside the assisted factory's create.
   */
  private final Provider<String> userIdProvider;

  /**
   * Stores the eight providers without calling any of them, so building this factory triggers no
   * dependency resolution.
   */
  public DefaultMembershipService_AssistedFactory_Factory(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<InviteTask> inviteTaskProvider, Provider<JoinRoomTask> joinTaskProvider,
      Provider<LeaveRoomTask> leaveRoomTaskProvider,
      Provider<MembershipAdminTask> membershipAdminTaskProvider, Provider<String> userIdProvider) {
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
    this.inviteTaskProvider = inviteTaskProvider;
    this.joinTaskProvider = joinTaskProvider;
    this.leaveRoomTaskProvider = leaveRoomTaskProvider;
    this.membershipAdminTaskProvider = membershipAdminTaskProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Each call builds a new assisted factory over the same provider objects, so two results differ
   * only by identity and resolve the same bindings when their create runs.
   */
  @Override
  public DefaultMembershipService_AssistedFactory get() {
    return newInstance(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
  }

  /**
   * Wraps the providers into a factory, the same as calling the constructor; the parameter order
   * matches newInstance and the assisted factory's constructor.
   */
  public static DefaultMembershipService_AssistedFactory_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<InviteTask> inviteTaskProvider, Provider<JoinRoomTask> joinTaskProvider,
      Provider<LeaveRoomTask> leaveRoomTaskProvider,
      Provider<MembershipAdminTask> membershipAdminTaskProvider,
      Provider<String> userIdProvider) {
    return new DefaultMembershipService_AssistedFactory_Factory(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
  }

  /**
   * Takes providers rather than resolved values because the assisted factory's constructor and
   * fields are typed as providers, and the assisted factory resolves them on each create call.
   */
  public static DefaultMembershipService_AssistedFactory newInstance(
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<InviteTask> inviteTaskProvider, Provider<JoinRoomTask> joinTaskProvider,
      Provider<LeaveRoomTask> leaveRoomTaskProvider,
      Provider<MembershipAdminTask> membershipAdminTaskProvider,
      Provider<String> userIdProvider) {
    return new DefaultMembershipService_AssistedFactory(monarchyProvider, taskExecutorProvider, loadRoomMembersTaskProvider, inviteTaskProvider, joinTaskProvider, leaveRoomTaskProvider, membershipAdminTaskProvider, userIdProvider);
  }
}
