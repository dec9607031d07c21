/*
 * Provides GossipingEventsPaperTrailViewModel_AssistedFactory instances, each built around the
 * session provider given to this factory's constructor or to create.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class GossipingEventsPaperTrailViewModel_AssistedFactory_Factory implements Factory<GossipingEventsPaperTrailViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public GossipingEventsPaperTrailViewModel_AssistedFactory_Factory(
      Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GossipingEventsPaperTrailViewModel_AssistedFactory get() {
    // The session provider is handed over unresolved. No Session is touched when the assisted
    // factory is built, only when it later creates a view model.
    return newInstance(sessionProvider);
  }

  public static GossipingEventsPaperTrailViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new GossipingEventsPaperTrailViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static GossipingEventsPaperTrailViewModel_AssistedFactory newInstance(
      Provider<Session> session) {
    return new GossipingEventsPaperTrailViewModel_AssistedFactory(session);
  }
}
