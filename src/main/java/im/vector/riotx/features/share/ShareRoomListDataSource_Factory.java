/*
 * Supplies ShareRoomListDataSource objects, which need no dependencies. One shared factory
 * instance is handed out, but every get() builds a new data source.
 */
package im.vector.riotx.features.share;

import dagger.internal.Factory;

public final class ShareRoomListDataSource_Factory implements Factory<ShareRoomListDataSource> {
  @Override
  public ShareRoomListDataSource get() {
    return newInstance();
  }

  public static ShareRoomListDataSource_Factory create() {
    // Returns the lazily created singleton from InstanceHolder rather than allocating a factory.
    return InstanceHolder.INSTANCE;
  }

  public static ShareRoomListDataSource newInstance() {
    return new ShareRoomListDataSource();
  }

  /**
   * The holder class is initialised on first access, so INSTANCE is created once, thread-safely,
   * by class loading.
   */
  private static final class InstanceHolder {
    private static final ShareRoomListDataSource_Factory INSTANCE = new ShareRoomListDataSource_Factory();
  }
}
