/*
 * Dagger factory with a lazily created shared instance; each get() still returns a freshly built
 * ChronologicalRoomComparator.
 */
package im.vector.riotx.features.home.room.list;

import dagger.internal.Factory;

public final class ChronologicalRoomComparator_Factory implements Factory<ChronologicalRoomComparator> {
  @Override
  public ChronologicalRoomComparator get() {
    return newInstance();
  }

  public static ChronologicalRoomComparator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChronologicalRoomComparator newInstance() {
    return new ChronologicalRoomComparator();
  }

  private static final class InstanceHolder {
    private static final ChronologicalRoomComparator_Factory INSTANCE = new ChronologicalRoomComparator_Factory();
  }
}
