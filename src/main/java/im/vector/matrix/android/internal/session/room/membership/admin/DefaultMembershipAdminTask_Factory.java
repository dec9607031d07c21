/*
 * Supplies DefaultMembershipAdminTask to Dagger; its only dependency is the room API. get resolves
 * the provider and passes the value to newInstance, which calls the task's constructor.
 */
package im.vector.matrix.android.internal.session.room.membership.admin;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

public final class DefaultMembershipAdminTask_Factory implements Factory<DefaultMembershipAdminTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  public DefaultMembershipAdminTask_Factory(Provider<RoomAPI> roomAPIProvider) {
    this.roomAPIProvider = roomAPIProvider;
  }

  /**
   * The provider is queried on each call, so every get returns a new task.
   */
  @Override
  public DefaultMembershipAdminTask get() {
    return newInstance(roomAPIProvider.get());
  }

  public static DefaultMembershipAdminTask_Factory create(Provider<RoomAPI> roomAPIProvider) {
    return new DefaultMembershipAdminTask_Factory(roomAPIProvider);
  }

  public static DefaultMembershipAdminTask newInstance(RoomAPI roomAPI) {
    return new DefaultMembershipAdminTask(roomAPI);
  }
}
