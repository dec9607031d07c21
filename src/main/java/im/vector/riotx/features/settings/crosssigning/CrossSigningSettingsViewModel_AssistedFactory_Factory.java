/*
 * Lets Dagger build CrossSigningSettingsViewModel_AssistedFactory by handing it the Session
 * provider itself rather than a resolved Session, so the session lookup waits until the assisted
 * factory's create runs.
 */
package im.vector.riotx.features.settings.crosssigning;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class CrossSigningSettingsViewModel_AssistedFactory_Factory implements Factory<CrossSigningSettingsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public CrossSigningSettingsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CrossSigningSettingsViewModel_AssistedFactory get() {
    // Passes the provider unresolved. Calling sessionProvider.get here would bind one Session into
    // the factory for its whole life.
    return newInstance(sessionProvider);
  }

  public static CrossSigningSettingsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new CrossSigningSettingsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static CrossSigningSettingsViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new CrossSigningSettingsViewModel_AssistedFactory(sessionProvider);
  }
}
