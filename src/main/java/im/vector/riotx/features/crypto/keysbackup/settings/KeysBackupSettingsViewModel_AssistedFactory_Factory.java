/*
 * Dagger factory for the view model's assisted factory. It hands over the Session provider itself
 * rather than a resolved session, so the session is only looked up when a view model is created.
 */
package im.vector.riotx.features.crypto.keysbackup.settings;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class KeysBackupSettingsViewModel_AssistedFactory_Factory implements Factory<KeysBackupSettingsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public KeysBackupSettingsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public KeysBackupSettingsViewModel_AssistedFactory get() {
    // Passes the provider unresolved instead of calling sessionProvider.get(), which keeps the
    // session lookup lazy.
    return newInstance(sessionProvider);
  }

  public static KeysBackupSettingsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new KeysBackupSettingsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static KeysBackupSettingsViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new KeysBackupSettingsViewModel_AssistedFactory(session);
  }
}
