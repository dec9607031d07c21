/*
 * Builds ViewEditHistoryViewModel instances from an initial state given by the caller, plus a
 * Session and a VectorDateFormatter drawn from providers.
 */
package im.vector.riotx.features.home.room.detail.timeline.edithistory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ViewEditHistoryViewModel_AssistedFactory implements ViewEditHistoryViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<VectorDateFormatter> dateFormatter;

  @Inject
  public ViewEditHistoryViewModel_AssistedFactory(Provider<Session> session,
      Provider<VectorDateFormatter> dateFormatter) {
    this.session = session;
    this.dateFormatter = dateFormatter;
  }

  @Override
  public ViewEditHistoryViewModel create(ViewEditHistoryViewState initialState) {
    // The providers are read on each create call, not when this factory is built, so every view
    // model gets what the providers return at that moment.
    return new ViewEditHistoryViewModel(initialState, session.get(), dateFormatter.get());
  }
}
