/*
 * Implements GroupListViewModel.Factory by joining an initial state from the caller with a
 * selected-group source, a session and a string provider. The three dependencies come from
 * providers that are only read when create runs.
 */
package im.vector.riotx.features.grouplist;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GroupListViewModel_AssistedFactory implements GroupListViewModel.Factory {
  private final Provider<SelectedGroupDataSource> selectedGroupStore;

  private final Provider<Session> session;

  private final Provider<StringProvider> stringProvider;

  @Inject
  public GroupListViewModel_AssistedFactory(Provider<SelectedGroupDataSource> selectedGroupStore,
      Provider<Session> session, Provider<StringProvider> stringProvider) {
    this.selectedGroupStore = selectedGroupStore;
    this.session = session;
    this.stringProvider = stringProvider;
  }

  @Override
  public GroupListViewModel create(GroupListViewState initialState) {
    // Each create reads all three providers again, so two view models may receive different
    // instances if a provider returns a new one each time.
    return new GroupListViewModel(initialState, selectedGroupStore.get(), session.get(), stringProvider.get());
  }
}
