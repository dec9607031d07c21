/*
 * Builds KeysBackupSettingsViewModel instances: the caller supplies the initial view state, and
 * the session comes from the injected provider.
 */
package im.vector.riotx.features.crypto.keysbackup.settings;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class KeysBackupSettingsViewModel_AssistedFactory implements KeysBackupSettingsViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public KeysBackupSettingsViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  /**
   * Fetches the session on every call, so each view model gets whatever the provider returns at
   * that moment.
   */
  @Override
  public KeysBackupSettingsViewModel create(KeysBackupSettingViewState initialState) {
    return new KeysBackupSettingsViewModel(initialState, session.get());
  }
}
