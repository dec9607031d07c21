/*
 * Makes RoomListQuickActionsSharedActionViewModel instances that need no dependencies, so the
 * factory holds no state and create returns one shared factory.
 */
package im.vector.riotx.features.home.room.list.actions;

import dagger.internal.Factory;

public final class RoomListQuickActionsSharedActionViewModel_Factory implements Factory<RoomListQuickActionsSharedActionViewModel> {
  @Override
  public RoomListQuickActionsSharedActionViewModel get() {
    return newInstance();
  }

  public static RoomListQuickActionsSharedActionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomListQuickActionsSharedActionViewModel newInstance() {
    return new RoomListQuickActionsSharedActionViewModel();
  }

  /**
   * The holder class is loaded only on the first create() call, so by JVM class initialization
   * rules the single factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RoomListQuickActionsSharedActionViewModel_Factory INSTANCE = new RoomListQuickActionsSharedActionViewModel_Factory();
  }
}
