/*
 * Lets Dagger obtain RoomSettingsViewModel_AssistedFactory instances. get() passes the stored
 * Session provider itself to newInstance, not a resolved Session, so no Session is fetched until
 * the assisted factory's create runs.
 */
package im.vector.riotx.features.roomprofile.settings;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomSettingsViewModel_AssistedFactory_Factory implements Factory<RoomSettingsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public RoomSettingsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomSettingsViewModel_AssistedFactory get() {
    // The provider is passed rather than sessionProvider.get(), which leaves the Session lookup to
    // each later create call.
    return newInstance(sessionProvider);
  }

  public static RoomSettingsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new RoomSettingsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static RoomSettingsViewModel_AssistedFactory newInstance(Provider<Session> sessionProvider) {
    return new RoomSettingsViewModel_AssistedFactory(sessionProvider);
  }
}
