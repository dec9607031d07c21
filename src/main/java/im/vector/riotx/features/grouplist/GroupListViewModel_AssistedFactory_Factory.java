/*
 * Produces GroupListViewModel_AssistedFactory objects. Unlike the fragment factory, get passes the
 * three providers themselves rather than their values. The selected-group source, session and
 * string provider are therefore not fetched here, but only later when the assisted factory's
 * create is called.
 */
package im.vector.riotx.features.grouplist;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class GroupListViewModel_AssistedFactory_Factory implements Factory<GroupListViewModel_AssistedFactory> {
  private final Provider<SelectedGroupDataSource> selectedGroupStoreProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  public GroupListViewModel_AssistedFactory_Factory(
      Provider<SelectedGroupDataSource> selectedGroupStoreProvider,
      Provider<Session> sessionProvider, Provider<StringProvider> stringProvider) {
    this.selectedGroupStoreProvider = selectedGroupStoreProvider;
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public GroupListViewModel_AssistedFactory get() {
    // No provider's get is called here; the assisted factory keeps the providers and reads them on
    // each create.
    return newInstance(selectedGroupStoreProvider, sessionProvider, stringProvider);
  }

  public static GroupListViewModel_AssistedFactory_Factory create(
      Provider<SelectedGroupDataSource> selectedGroupStoreProvider,
      Provider<Session> sessionProvider, Provider<StringProvider> stringProvider) {
    return new GroupListViewModel_AssistedFactory_Factory(selectedGroupStoreProvider, sessionProvider, stringProvider);
  }

  /**
   * Calls the assisted factory constructor directly with the given providers and keeps no state of
   * its own.
   */
  public static GroupListViewModel_AssistedFactory newInstance(
      Provider<SelectedGroupDataSource> selectedGroupStoreProvider,
      Provider<Session> sessionProvider, Provider<StringProvider> stringProvider) {
    return new GroupListViewModel_AssistedFactory(selectedGroupStoreProvider, sessionProvider, stringProvider);
  }
}
