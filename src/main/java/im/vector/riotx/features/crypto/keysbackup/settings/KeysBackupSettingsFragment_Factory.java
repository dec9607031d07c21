/*
 * Dagger factory that builds KeysBackupSettingsFragment by constructor injection, passing in a
 * recycler-view controller taken from a provider.
 */
package im.vector.riotx.features.crypto.keysbackup.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeysBackupSettingsFragment_Factory implements Factory<KeysBackupSettingsFragment> {
  private final Provider<KeysBackupSettingsRecyclerViewController> keysBackupSettingsRecyclerViewControllerProvider;

  public KeysBackupSettingsFragment_Factory(
      Provider<KeysBackupSettingsRecyclerViewController> keysBackupSettingsRecyclerViewControllerProvider) {
    this.keysBackupSettingsRecyclerViewControllerProvider = keysBackupSettingsRecyclerViewControllerProvider;
  }

  /**
   * Asks the provider again on every call, so whether fragments share a controller depends on the
   * provider's scope, not on this factory.
   */
  @Override
  public KeysBackupSettingsFragment get() {
    return newInstance(keysBackupSettingsRecyclerViewControllerProvider.get());
  }

  public static KeysBackupSettingsFragment_Factory create(
      Provider<KeysBackupSettingsRecyclerViewController> keysBackupSettingsRecyclerViewControllerProvider) {
    return new KeysBackupSettingsFragment_Factory(keysBackupSettingsRecyclerViewControllerProvider);
  }

  /**
   * Static path for callers that already hold a resolved controller, skipping the provider
   * entirely.
   */
  public static KeysBackupSettingsFragment newInstance(
      KeysBackupSettingsRecyclerViewController keysBackupSettingsRecyclerViewController) {
    return new KeysBackupSettingsFragment(keysBackupSettingsRecyclerViewController);
  }
}
