/*
 * Builds a BreadcrumbsViewModel from a caller-supplied initial state, pulling the Session from the
 * injected provider on each create call rather than when the factory is built.
 */
package im.vector.riotx.features.home.room.breadcrumbs;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BreadcrumbsViewModel_AssistedFactory implements BreadcrumbsViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public BreadcrumbsViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public BreadcrumbsViewModel create(BreadcrumbsViewState initialState) {
    return new BreadcrumbsViewModel(initialState, session.get());
  }
}
