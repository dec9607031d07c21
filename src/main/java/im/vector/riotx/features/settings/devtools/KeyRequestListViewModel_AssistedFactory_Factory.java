/*
 * Provides KeyRequestListViewModel_AssistedFactory instances that wrap a session provider. create
 * and newInstance are static routes to this factory and to the assisted factory.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class KeyRequestListViewModel_AssistedFactory_Factory implements Factory<KeyRequestListViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public KeyRequestListViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public KeyRequestListViewModel_AssistedFactory get() {
    // The provider is passed on unresolved, so the Session lookup waits until a
    // KeyRequestListViewModel is created. A Session that changes between injection and creation is
    // therefore picked up.
    return newInstance(sessionProvider);
  }

  public static KeyRequestListViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new KeyRequestListViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static KeyRequestListViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new KeyRequestListViewModel_AssistedFactory(session);
  }
}
