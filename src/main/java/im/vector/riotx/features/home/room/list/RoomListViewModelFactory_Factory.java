/*
 * Dagger factory for RoomListViewModelFactory that passes along the Session and
 * HomeRoomListDataSource providers themselves instead of their values. The built factory can
 * therefore resolve both dependencies later, each time it needs them.
 */
package im.vector.riotx.features.home.room.list;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.features.home.HomeRoomListDataSource;

import javax.inject.Provider;

public final class RoomListViewModelFactory_Factory
    implements Factory<RoomListViewModelFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider;

  public RoomListViewModelFactory_Factory(Provider<Session> sessionProvider,
      Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider) {
    this.sessionProvider = sessionProvider;
    this.homeRoomListDataSourceProvider = homeRoomListDataSourceProvider;
  }

  /**
   * Neither provider is called here; each get() builds a new RoomListViewModelFactory holding the
   * same two providers.
   */
  @Override
  public RoomListViewModelFactory get() {
    return newInstance(sessionProvider, homeRoomListDataSourceProvider);
  }

  public static RoomListViewModelFactory_Factory create(Provider<Session> sessionProvider,
      Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider) {
    return new RoomListViewModelFactory_Factory(sessionProvider, homeRoomListDataSourceProvider);
  }

  /**
   * Takes providers rather than instances, which matches the constructor of
   * RoomListViewModelFactory.
   */
  public static RoomListViewModelFactory newInstance(
      Provider<Session> sessionProvider,
      Provider<HomeRoomListDataSource> homeRoomListDataSourceProvider) {
    return new RoomListViewModelFactory(sessionProvider, homeRoomListDataSourceProvider);
  }
}
