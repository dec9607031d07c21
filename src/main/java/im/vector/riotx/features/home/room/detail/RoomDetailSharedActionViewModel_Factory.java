/*
 * Supplies RoomDetailSharedActionViewModel objects, which take no dependencies, through one shared
 * factory instance.
 */
package im.vector.riotx.features.home.room.detail;

import dagger.internal.Factory;

public final class RoomDetailSharedActionViewModel_Factory implements Factory<RoomDetailSharedActionViewModel> {
  @Override
  public RoomDetailSharedActionViewModel get() {
    return newInstance();
  }

  public static RoomDetailSharedActionViewModel_Factory create() {
    // The holder class is initialized the first time INSTANCE is read, so the single factory is
    // created once, on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static RoomDetailSharedActionViewModel newInstance() {
    // Each call makes a new view model. Only the factory is shared.
    return new RoomDetailSharedActionViewModel();
  }

  private static final class InstanceHolder {
    private static final RoomDetailSharedActionViewModel_Factory INSTANCE = new RoomDetailSharedActionViewModel_Factory();
  }
}
