/*
 * Implements KeyRequestListViewModel.Factory, the type that both key request list fragment
 * factories take: create pairs the given KeyRequestListViewState with a Session fetched from the
 * provider at call time.
 */
package im.vector.riotx.features.settings.devtools;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class KeyRequestListViewModel_AssistedFactory implements KeyRequestListViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public KeyRequestListViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public KeyRequestListViewModel create(KeyRequestListViewState initialState) {
    return new KeyRequestListViewModel(initialState, session.get());
  }
}
