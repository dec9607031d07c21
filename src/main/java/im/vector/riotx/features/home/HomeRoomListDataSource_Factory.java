/*
 * Dagger factory for HomeRoomListDataSource, which needs no dependencies; create() returns the
 * single static factory, while each get() builds a new data source.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

public final class HomeRoomListDataSource_Factory implements Factory<HomeRoomListDataSource> {
  private static final HomeRoomListDataSource_Factory INSTANCE = new HomeRoomListDataSource_Factory();

  @Override
  public HomeRoomListDataSource get() {
    return newInstance();
  }

  public static HomeRoomListDataSource_Factory create() {
    return INSTANCE;
  }

  public static HomeRoomListDataSource newInstance() {
    return new HomeRoomListDataSource();
  }
}
