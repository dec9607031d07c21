/*
 * Implements GossipingEventsPaperTrailViewModel.Factory: create joins the caller's
 * GossipingEventsPaperTrailState with a Session fetched from the injected provider at call time,
 * so each view model gets whatever session the binding yields then.
 */
package im.vector.riotx.features.settings.devtools;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GossipingEventsPaperTrailViewModel_AssistedFactory implements GossipingEventsPaperTrailViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public GossipingEventsPaperTrailViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public GossipingEventsPaperTrailViewModel create(GossipingEventsPaperTrailState initialState) {
    return new GossipingEventsPaperTrailViewModel(initialState, session.get());
  }
}
