/*
 * Hands out new GroupSyncHandler objects for Dagger. The handler takes no dependencies, so the
 * factory keeps no state and create returns one shared factory instance.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;

public final class GroupSyncHandler_Factory implements Factory<GroupSyncHandler> {
  @Override
  public GroupSyncHandler get() {
    return newInstance();
  }

  public static GroupSyncHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupSyncHandler newInstance() {
    return new GroupSyncHandler();
  }

  private static final class InstanceHolder {
    private static final GroupSyncHandler_Factory INSTANCE = new GroupSyncHandler_Factory();
  }
}
