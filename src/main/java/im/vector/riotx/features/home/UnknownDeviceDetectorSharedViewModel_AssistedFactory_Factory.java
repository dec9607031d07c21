/*
 * Dagger factory that produces the UnknownDeviceDetectorSharedViewModel assisted factory. It
 * stores the Session and VectorPreferences providers and passes them on to the assisted factory
 * unchanged, without resolving them.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class UnknownDeviceDetectorSharedViewModel_AssistedFactory_Factory implements Factory<UnknownDeviceDetectorSharedViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public UnknownDeviceDetectorSharedViewModel_AssistedFactory_Factory(
      Provider<Session> sessionProvider, Provider<VectorPreferences> vectorPreferencesProvider) {
    this.sessionProvider = sessionProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public UnknownDeviceDetectorSharedViewModel_AssistedFactory get() {
    // The providers themselves are handed over instead of calling get(), so the session and
    // preferences are resolved only when the assisted factory creates a view model.
    return newInstance(sessionProvider, vectorPreferencesProvider);
  }

  public static UnknownDeviceDetectorSharedViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider, Provider<VectorPreferences> vectorPreferencesProvider) {
    return new UnknownDeviceDetectorSharedViewModel_AssistedFactory_Factory(sessionProvider, vectorPreferencesProvider);
  }

  /**
   * Accepts providers rather than values, because the assisted factory's constructor expects
   * providers it can query later.
   */
  public static UnknownDeviceDetectorSharedViewModel_AssistedFactory newInstance(
      Provider<Session> session, Provider<VectorPreferences> vectorPreferences) {
    return new UnknownDeviceDetectorSharedViewModel_AssistedFactory(session, vectorPreferences);
  }
}
