package im.vector.riotx.features.home;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.grouplist.SelectedGroupDataSource;
import im.vector.riotx.features.ui.UiStateRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a HomeDetailViewModel from the caller's initial state and the injected dependencies.
 */
public final class HomeDetailViewModel_AssistedFactory implements HomeDetailViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<UiStateRepository> uiStateRepository;

  private final Provider<SelectedGroupDataSource> selectedGroupStore;

  private final Provider<HomeRoomListDataSource> homeRoomListStore;

  private final Provider<StringProvider> stringProvider;

  @Inject
  public HomeDetailViewModel_AssistedFactory(Provider<Session> session,
      Provider<UiStateRepository> uiStateRepository,
      Provider<SelectedGroupDataSource> selectedGroupStore,
      Provider<HomeRoomListDataSource> homeRoomListStore,
      Provider<StringProvider> stringProvider) {
    this.session = session;
    this.uiStateRepository = uiStateRepository;
    this.selectedGroupStore = selectedGroupStore;
    this.homeRoomListStore = homeRoomListStore;
    this.stringProvider = stringProvider;
  }

  @Override
  public HomeDetailViewModel create(HomeDetailViewState initialState) {
    return new HomeDetailViewModel(initialState, session.get(), uiStateRepository.get(), selectedGroupStore.get(), homeRoomListStore.get(), stringProvider.get());
  }
}
