/*
 * Builds KeysBackupRestoreFromKeyViewModel for the injection graph from a provider of
 * StringProvider. get() resolves the provider on each call and passes the result to newInstance.
 * create wraps a provider in a new factory, and newInstance builds the view model from a
 * StringProvider already in hand.
 */
package im.vector.riotx.features.crypto.keysbackup.restore;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class KeysBackupRestoreFromKeyViewModel_Factory implements Factory<KeysBackupRestoreFromKeyViewModel> {
  private final Provider<StringProvider> stringProvider;

  public KeysBackupRestoreFromKeyViewModel_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public KeysBackupRestoreFromKeyViewModel get() {
    // Every get() returns a new view model; the androidx ViewModelProvider keeps one per owner.
    return newInstance(stringProvider.get());
  }

  public static KeysBackupRestoreFromKeyViewModel_Factory create(Provider<StringProvider> stringProvider) {
    return new KeysBackupRestoreFromKeyViewModel_Factory(stringProvider);
  }

  public static KeysBackupRestoreFromKeyViewModel newInstance(StringProvider stringProvider) {
    return new KeysBackupRestoreFromKeyViewModel(stringProvider);
  }
}
