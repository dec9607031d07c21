/*
 * Implements IncomingShareViewModel.Factory by combining a caller-supplied initial state with
 * injected dependencies. The @Inject constructor stores providers for Session and
 * BreadcrumbsRoomComparator; each create() call resolves them at that moment and passes them, with
 * the state, to the view-model constructor.
 */
package im.vector.riotx.features.share;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class IncomingShareViewModel_AssistedFactory implements IncomingShareViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparator;

  @Inject
  public IncomingShareViewModel_AssistedFactory(Provider<Session> session,
      Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparator) {
    this.session = session;
    this.breadcrumbsRoomComparator = breadcrumbsRoomComparator;
  }

  @Override
  public IncomingShareViewModel create(IncomingShareViewState initialState) {
    // Session and comparator are resolved per create() call, not at injection time, so each view
    // model gets whatever the providers return when it is built.
    return new IncomingShareViewModel(
        initialState,
        session.get(),
        breadcrumbsRoomComparator.get());
  }
}
