/*
 * Supplies KeysBackupSetupSharedViewModel instances to Dagger; the view model takes no constructor
 * arguments, so get() and newInstance() just construct it.
 */
package im.vector.riotx.features.crypto.keysbackup.setup;

import dagger.internal.Factory;

public final class KeysBackupSetupSharedViewModel_Factory implements Factory<KeysBackupSetupSharedViewModel> {
  @Override
  public KeysBackupSetupSharedViewModel get() {
    // A new view model on each call: no instance is cached here.
    return newInstance();
  }

  public static KeysBackupSetupSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeysBackupSetupSharedViewModel newInstance() {
    return new KeysBackupSetupSharedViewModel();
  }

  private static final class InstanceHolder {
    private static final KeysBackupSetupSharedViewModel_Factory INSTANCE = new KeysBackupSetupSharedViewModel_Factory();
  }
}
