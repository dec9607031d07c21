/*
 * Dagger factory for RoomListNameFilter: create() shares one factory instance, and get() builds a
 * new filter on every call.
 */
package im.vector.riotx.features.home.room.list;

import dagger.internal.Factory;

public final class RoomListNameFilter_Factory implements Factory<RoomListNameFilter> {
  @Override
  public RoomListNameFilter get() {
    return newInstance();
  }

  public static RoomListNameFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomListNameFilter newInstance() {
    return new RoomListNameFilter();
  }

  /**
   * Holder class that creates the shared factory instance lazily, the first time create() reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RoomListNameFilter_Factory INSTANCE = new RoomListNameFilter_Factory();
  }
}
