/*
 * Builds HomeDetailViewModel_AssistedFactory for Dagger and hands it the five Provider objects
 * themselves instead of their values. Unlike the other factories here, get() never calls a
 * provider's get(), so no Session, UiStateRepository, SelectedGroupDataSource,
 * HomeRoomListDataSource or StringProvider is produced at this point. Resolving them is left to
 * the assisted factory when it builds a view model. Each get() returns a new factory object, and
 * every such object shares the same five providers.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.grouplist.SelectedGroupDataSource;
import im.vector.riotx.features.ui.UiStateRepository;

import javax.inject.Provider;

public final class HomeDetailViewModel_AssistedFactory_Factory implements Factory<HomeDetailViewModel_AssistedFactory> {
  /**
   * These providers are passed on unresolved, so their scoping governs each view model the
   * assisted factory later builds.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<UiStateRepository> uiStateRepositoryProvider;

  private final Provider<SelectedGroupDataSource> selectedGroupStoreProvider;

  private final Provider<HomeRoomListDataSource> homeRoomListStoreProvider;

  private final Provider<StringProvider> stringProvider;

  public HomeDetailViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider,
      Provider<UiStateRepository> uiStateRepositoryProvider,
      Provider<SelectedGroupDataSource> selectedGroupStoreProvider,
      Provider<HomeRoomListDataSource> homeRoomListStoreProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.selectedGroupStoreProvider = selectedGroupStoreProvider;
    this.homeRoomListStoreProvider = homeRoomListStoreProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public HomeDetailViewModel_AssistedFactory get() {
    // Passes the providers rather than provider.get(), so the cost and any failure of resolving
    // them are deferred until a view model is built.
    return newInstance(sessionProvider, uiStateRepositoryProvider, selectedGroupStoreProvider, homeRoomListStoreProvider, stringProvider);
  }

  public static HomeDetailViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider,
      Provider<UiStateRepository> uiStateRepositoryProvider,
      Provider<SelectedGroupDataSource> selectedGroupStoreProvider,
      Provider<HomeRoomListDataSource> homeRoomListStoreProvider,
      Provider<StringProvider> stringProvider) {
    return new HomeDetailViewModel_AssistedFactory_Factory(sessionProvider, uiStateRepositoryProvider, selectedGroupStoreProvider, homeRoomListStoreProvider, stringProvider);
  }

  /**
   * Takes the same five providers in the same order as the constructor, so code outside Dagger can
   * build the assisted factory with providers of its own.
   */
  public static HomeDetailViewModel_AssistedFactory newInstance(Provider<Session> sessionProvider,
      Provider<UiStateRepository> uiStateRepositoryProvider,
      Provider<SelectedGroupDataSource> selectedGroupStoreProvider,
      Provider<HomeRoomListDataSource> homeRoomListStoreProvider,
      Provider<StringProvider> stringProvider) {
    return new HomeDetailViewModel_AssistedFactory(sessionProvider, uiStateRepositoryProvider, selectedGroupStoreProvider, homeRoomListStoreProvider, stringProvider);
  }
}
