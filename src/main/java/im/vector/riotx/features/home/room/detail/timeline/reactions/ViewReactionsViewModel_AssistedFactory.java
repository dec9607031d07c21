/*
 * Creates ViewReactionsViewModel objects from an initial state given by the caller, combined with
 * a session and a date formatter that are read from providers only when create runs, not when this
 * object is built.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ViewReactionsViewModel_AssistedFactory implements ViewReactionsViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<VectorDateFormatter> dateFormatter;

  @Inject
  public ViewReactionsViewModel_AssistedFactory(Provider<Session> session,
      Provider<VectorDateFormatter> dateFormatter) {
    this.session = session;
    this.dateFormatter = dateFormatter;
  }

  @Override
  public ViewReactionsViewModel create(DisplayReactionsViewState initialState) {
    // Each create call reads both providers anew, so the session passed in is whatever the
    // provider yields at that moment.
    return new ViewReactionsViewModel(initialState, session.get(), dateFormatter.get());
  }
}
