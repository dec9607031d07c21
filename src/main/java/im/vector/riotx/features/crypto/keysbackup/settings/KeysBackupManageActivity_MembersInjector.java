/*
 * Fills the injectable fields of a KeysBackupManageActivity for Dagger. Each injectMembers call
 * takes one value from each of its two providers and assigns it to the activity. The session goes
 * through the SimpleFragmentActivity injector, and the settings view-model factory is then written
 * into the activity's own field.
 */
package im.vector.riotx.features.crypto.keysbackup.settings;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;

import javax.inject.Provider;

public final class KeysBackupManageActivity_MembersInjector implements MembersInjector<KeysBackupManageActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<KeysBackupSettingsViewModel.Factory> keysBackupSettingsViewModelFactoryProvider;

  public KeysBackupManageActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<KeysBackupSettingsViewModel.Factory> keysBackupSettingsViewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.keysBackupSettingsViewModelFactoryProvider = keysBackupSettingsViewModelFactoryProvider;
  }

  public static MembersInjector<KeysBackupManageActivity> create(
      Provider<Session> sessionProvider,
      Provider<KeysBackupSettingsViewModel.Factory> keysBackupSettingsViewModelFactoryProvider) {
    return new KeysBackupManageActivity_MembersInjector(sessionProvider, keysBackupSettingsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KeysBackupManageActivity instance) {
    // Reuses the superclass's injector, so the inherited session field is filled the same way as
    // for any SimpleFragmentActivity.
    SimpleFragmentActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    injectKeysBackupSettingsViewModelFactory(instance, keysBackupSettingsViewModelFactoryProvider.get());
  }

  /**
   * Static so a component can set this single field with an already-resolved factory, without
   * going through a provider.
   */
  public static void injectKeysBackupSettingsViewModelFactory(KeysBackupManageActivity instance,
      KeysBackupSettingsViewModel.Factory keysBackupSettingsViewModelFactory) {
    instance.keysBackupSettingsViewModelFactory = keysBackupSettingsViewModelFactory;
  }
}
