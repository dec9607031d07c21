/*
 * Dagger factory for RoomDirectorySharedActionViewModel, which takes no dependencies, so a single
 * factory object is shared while every get still builds a new view model.
 */
package im.vector.riotx.features.roomdirectory;

import dagger.internal.Factory;

public final class RoomDirectorySharedActionViewModel_Factory implements Factory<RoomDirectorySharedActionViewModel> {
  @Override
  public RoomDirectorySharedActionViewModel get() {
    return newInstance();
  }

  public static RoomDirectorySharedActionViewModel_Factory create() {
    // The nested holder class is loaded only on first use, so the JVM's class initialization
    // creates the shared factory lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static RoomDirectorySharedActionViewModel newInstance() {
    return new RoomDirectorySharedActionViewModel();
  }

  private static final class InstanceHolder {
    private static final RoomDirectorySharedActionViewModel_Factory INSTANCE = new RoomDirectorySharedActionViewModel_Factory();
  }
}
