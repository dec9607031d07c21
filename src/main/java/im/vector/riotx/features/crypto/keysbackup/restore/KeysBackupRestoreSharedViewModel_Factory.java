/*
 * Builds KeysBackupRestoreSharedViewModel for the injection graph from a provider of
 * StringProvider. get() resolves the provider on each call and passes the result to newInstance.
 * create wraps a provider in a new factory, and newInstance builds the view model from a
 * StringProvider already in hand.
 */
package im.vector.riotx.features.crypto.keysbackup.restore;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class KeysBackupRestoreSharedViewModel_Factory implements Factory<KeysBackupRestoreSharedViewModel> {
  private final Provider<StringProvider> stringProvider;

  public KeysBackupRestoreSharedViewModel_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public KeysBackupRestoreSharedViewModel get() {
    // Every get() returns a new view model; the androidx ViewModelProvider keeps one per owner.
    return newInstance(stringProvider.get());
  }

  public static KeysBackupRestoreSharedViewModel_Factory create(Provider<StringProvider> stringProvider) {
    return new KeysBackupRestoreSharedViewModel_Factory(stringProvider);
  }

  public static KeysBackupRestoreSharedViewModel newInstance(StringProvider stringProvider) {
    return new KeysBackupRestoreSharedViewModel(stringProvider);
  }
}
