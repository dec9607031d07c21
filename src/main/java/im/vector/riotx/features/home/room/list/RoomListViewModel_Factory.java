/*
 * Dagger factory that builds RoomListViewModel from an initial view state, the session and a data
 * source of room summary lists. Each call to get() resolves all three providers and passes their
 * values to the view model constructor.
 */
package im.vector.riotx.features.home.room.list;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.matrix.android.api.session.room.model.RoomSummary;
import im.vector.riotx.core.utils.DataSource;

import java.util.List;

import javax.inject.Provider;

public final class RoomListViewModel_Factory implements Factory<RoomListViewModel> {
  private final Provider<RoomListViewState> initialStateProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<DataSource<List<RoomSummary>>> roomSummariesSourceProvider;

  public RoomListViewModel_Factory(Provider<RoomListViewState> initialStateProvider,
      Provider<Session> sessionProvider,
      Provider<DataSource<List<RoomSummary>>> roomSummariesSourceProvider) {
    this.initialStateProvider = initialStateProvider;
    this.sessionProvider = sessionProvider;
    this.roomSummariesSourceProvider = roomSummariesSourceProvider;
  }

  /**
   * Each call creates a new view model, so the initial state comes from a fresh
   * initialStateProvider.get() every time.
   */
  @Override
  public RoomListViewModel get() {
    return newInstance(initialStateProvider.get(), sessionProvider.get(), roomSummariesSourceProvider.get());
  }

  /**
   * Wraps the three providers without calling them, so no dependency is resolved until get().
   */
  public static RoomListViewModel_Factory create(
      Provider<RoomListViewState> initialStateProvider, Provider<Session> sessionProvider,
      Provider<DataSource<List<RoomSummary>>> roomSummariesSourceProvider) {
    return new RoomListViewModel_Factory(initialStateProvider, sessionProvider, roomSummariesSourceProvider);
  }

  /**
   * Constructs the view model directly from resolved values, bypassing the providers.
   */
  public static RoomListViewModel newInstance(RoomListViewState initialState, Session session,
      DataSource<List<RoomSummary>> roomSummariesSource) {
    return new RoomListViewModel(initialState, session, roomSummariesSource);
  }
}
