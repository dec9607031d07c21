/*
 * Provides a DiscoverySettingsViewModel_AssistedFactory to dependency injection, wrapping the
 * Session provider it was created with.
 */
package im.vector.riotx.features.discovery;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class DiscoverySettingsViewModel_AssistedFactory_Factory implements Factory<DiscoverySettingsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public DiscoverySettingsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DiscoverySettingsViewModel_AssistedFactory get() {
    // The provider itself is passed, not sessionProvider.get(), so no Session is resolved here.
    // Resolution waits until the assisted factory's create() runs.
    return newInstance(sessionProvider);
  }

  public static DiscoverySettingsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new DiscoverySettingsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static DiscoverySettingsViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new DiscoverySettingsViewModel_AssistedFactory(session);
  }
}
